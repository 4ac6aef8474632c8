/*
 * Holds one playback log record: app, client SDK, device, system and per-session play fields,
 * filled through public fields or setters and turned by toJson into a flat JSONObject usable as an
 * EventMessage payload. traceId is fixed at construction. reset clears only the error and retry
 * fields, so the same instance can be reused for a later attempt with its app, device and play
 * identity kept. The error codes start at -100 and playVideoReceived at false, so a record that
 * never saw an error reports -100 rather than Java's zero default.
 */
package com.caldalor.player.playinterface.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayLogInfo implements EventMessage.JsonConvertible {
    // 应用信息
    public String appPackageName;
    public String appChannel;
    public String appVersionName;
    public int appVersionCode;
    // 播放客户端信息
    public String playSdkPlatform;
    public String playSdkVersion;
    public int playSdkVersionCode;
    public String playCoreVersion;
    public int playCoreVersionCode;
    // 设备信息
    public String deviceManufacturer;
    public String deviceBrand;
    public String deviceModel;
    public String deviceImei;
    public String deviceAndroidId;
    public String deviceSerial;
    public String deviceResolution;
    public String deviceNetType;
    public String deviceNetMac;
    /**
     * The JSON key in toJson repeats this exact spelling, so renaming the field alone leaves the
     * emitted key unchanged.
     */
    public int deviceOprator;
    // 系统信息
    public String osVersionName;
    public int osVersionCode;
    public String uuid;
    /**
     * Set only through setTicks or direct assignment and written as a long; the code gives it no
     * unit or clock source.
     */
    public long ticks;
    /**
     * Written to JSON as a plain int; nothing here validates or maps the value.
     */
    public int action;
    //请求串码
    public String traceId;
    // 播放信息
    public String playId;
    /**
     * Has no setter and is never assigned in this class, so it stays null unless the public field
     * is written directly. A null String is then left out of the JSON object.
     */
    public String playAppId;
    public String playPackageName;
    public String playPadCode;
    public String playSessionId;
    public String playControlCode;
    public String playControlIp;
    public String playControlPort;
    public boolean playVideoReceived = false;
    /**
     * The three error fields share the -100 start value, and reset returns them to it, which keeps
     * "not recorded" distinct from a real code of 0.
     */
    public int playErrorStatus = -100;
    public int playErrorFrom = -100;
    public int playErrorCode = -100;
    public String playErrorMessage;
    /**
     * Starts at 0 from the Java default and is zeroed again by reset.
     */
    public int playRetryCount;

    public PlayLogInfo(String traceId) {
        this.traceId = traceId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setDeviceAndroidId(String deviceAndroidId) {
        this.deviceAndroidId = deviceAndroidId;
    }

    public void setDeviceOprator(int deviceOprator) {
        this.deviceOprator = deviceOprator;
    }

    public void setPlayErrorFrom(int playErrorFrom) {
        this.playErrorFrom = playErrorFrom;
    }

    public void setPlayErrorCode(int playErrorCode) {
        this.playErrorCode = playErrorCode;
    }

    public void setPlayErrorStatus(int playErrorStatus) {
        this.playErrorStatus = playErrorStatus;
    }

    public void setPlayRetryCount(int playRetryCount) {
        this.playRetryCount = playRetryCount;
    }

    public void setPlayVideoReceived(boolean playVideoReceived) {
        this.playVideoReceived = playVideoReceived;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setPlayCoreVersionCode(int playCoreVersionCode) {
        this.playCoreVersionCode = playCoreVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceNetMac(String deviceNetMac) {
        this.deviceNetMac = deviceNetMac;
    }

    public void setDeviceNetType(String deviceNetType) {
        this.deviceNetType = deviceNetType;
    }

    public void setPlaySdkVersionCode(int playSdkVersionCode) {
        this.playSdkVersionCode = playSdkVersionCode;
    }

    public void setDeviceResolution(String deviceResolution) {
        this.deviceResolution = deviceResolution;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setOsVersionName(String osVersionName) {
        this.osVersionName = osVersionName;
    }

    public void setOsVersionCode(int osVersionCode) {
        this.osVersionCode = osVersionCode;
    }

    public void setPlayControlCode(String playControlCode) {
        this.playControlCode = playControlCode;
    }

    public void setPlayControlIp(String playControlIp) {
        this.playControlIp = playControlIp;
    }

    public void setPlayControlPort(String playControlPort) {
        this.playControlPort = playControlPort;
    }

    public void setPlayCoreVersion(String playCoreVersion) {
        this.playCoreVersion = playCoreVersion;
    }

    public void setPlayErrorMessage(String playErrorMessage) {
        this.playErrorMessage = playErrorMessage;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setPlayPackageName(String playPackageName) {
        this.playPackageName = playPackageName;
    }

    public void setPlayPadCode(String playPadCode) {
        this.playPadCode = playPadCode;
    }

    public void setPlaySdkPlatform(String playSdkPlatform) {
        this.playSdkPlatform = playSdkPlatform;
    }

    public void setPlaySdkVersion(String playSdkVersion) {
        this.playSdkVersion = playSdkVersion;
    }

    public void setPlaySessionId(String playSessionId) {
        this.playSessionId = playSessionId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Restores the three error codes to -100, clears the message and zeroes the retry count.
     * playVideoReceived, ticks, action and every identity field keep their values, so a caller
     * starting a fresh attempt must set those itself.
     */
    public void reset() {
        this.playErrorStatus = -100;
        this.playErrorFrom = -100;
        this.playErrorCode = -100;
        this.playErrorMessage = null;
        this.playRetryCount = 0;
    }

    public void setTicks(long ticks) {
        this.ticks = ticks;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    @Override
    public JSONObject toJson() {
        // Builds a new JSONObject on each call, with one key per field named after it. With
        // org.json, putting a null value removes the key, so unset String fields are absent
        // instead of JSON null, while the int, long and boolean fields are always written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uuid", uuid);
            // 应用信息
            jsonObject.put("appPackageName", appPackageName);
            jsonObject.put("appChannel", appChannel);
            jsonObject.put("appVersionName", appVersionName);
            jsonObject.put("appVersionCode", appVersionCode);
            // 播放客户端信息
            jsonObject.put("playSdkPlatform", playSdkPlatform);
            jsonObject.put("playSdkVersion", playSdkVersion);
            jsonObject.put("playSdkVersionCode", playSdkVersionCode);
            jsonObject.put("playCoreVersion", playCoreVersion);
            jsonObject.put("playCoreVersionCode", playCoreVersionCode);
            // 设备信息
            jsonObject.put("deviceManufacturer", deviceManufacturer);
            jsonObject.put("deviceBrand", deviceBrand);
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("deviceImei", deviceImei);
            jsonObject.put("deviceAndroidId", deviceAndroidId);
            jsonObject.put("deviceSerial", deviceSerial);
            jsonObject.put("deviceResolution", deviceResolution);
            jsonObject.put("deviceNetType", deviceNetType);
            jsonObject.put("deviceNetMac", deviceNetMac);
            jsonObject.put("deviceOprator", deviceOprator);
            // 系统信息
            jsonObject.put("osVersionName", osVersionName);
            jsonObject.put("osVersionCode", osVersionCode);
            jsonObject.put("ticks", ticks);
            jsonObject.put("action", action);
            jsonObject.put("traceId", traceId);
            // 播放信息
            jsonObject.put("playId", playId);
            jsonObject.put("playAppId", playAppId);
            jsonObject.put("playPackageName", playPackageName);
            jsonObject.put("playPadCode", playPadCode);
            jsonObject.put("playSessionId", playSessionId);
            jsonObject.put("playControlCode", playControlCode);
            jsonObject.put("playControlIp", playControlIp);
            jsonObject.put("playControlPort", playControlPort);
            jsonObject.put("playVideoReceived", playVideoReceived);
            jsonObject.put("playErrorStatus", playErrorStatus);
            jsonObject.put("playErrorFrom", playErrorFrom);
            jsonObject.put("playErrorCode", playErrorCode);
            jsonObject.put("playErrorMessage", playErrorMessage);
            jsonObject.put("playRetryCount", playRetryCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
