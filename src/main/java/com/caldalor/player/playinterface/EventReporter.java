/*
 * Records player events into one shared PlayLogInfo and hands each one to an upload task. Every
 * public report method follows the same order: reset the shared record, set an action code and any
 * retry or error fields, then call sendReport. sendReport drops the event while reporting is
 * disabled. On the first enabled send it fills the app, SDK, device, network and OS fields. It
 * then stamps the current time and wraps the record as the payload of a one-element PlayLogEvent
 * list for PlayItemsTask. applyControlInfo works apart from that flow: it copies session and
 * control endpoint details from a JSON response into the record without sending anything.
 */
package com.caldalor.player.playinterface;

import android.content.Context;
import android.os.Build;

import com.caldalor.player.playinterface.model.EventMessage;
import com.caldalor.player.playinterface.model.PlayLogEvent;
import com.caldalor.player.playinterface.upload.PlayItemsTask;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /* ==================== 行为事件 ==================== */
    public static int CODE_OPEN = 1003; // 打开
    /**
     * Action codes written into the record. reportMessage always uses CODE_CONNECT (1004), while
     * reportCode forwards whatever code it gets, so reportCode(context, CODE_EXIT) sends an event
     * with action 1019.
     */
    public static int CODE_CONNECT = 1004; // 连接
    public static int CODE_QUALITY_CHANGE = 1013; // 清晰度切换
    public static int CODE_RESOLUTION_CHANGE = 1014; // 分辨率切换
    public static int CODE_AUDIO_SWITCH = 1015; // 音频开关
    public static int CODE_BITRATE_CHANGE = 1016; // 码率切换
    public static int CODE_FPS_CHANGE = 1017; // fps切换
    public static int CODE_STATS = 1018; // 测试时长
    public static int CODE_EXIT = 1019; // 退出
    /* ==================== END: 行为事件 ==================== */


    public boolean enabled = true;
    /**
     * Starts false; the first send that passes the enabled check fills the app, SDK and device
     * fields and sets it. Nothing here clears it again, so later sends skip those lookups.
     */
    public boolean deviceInfoReady = false;
    /**
     * The single record reused by every report method; each call resets and refills this same
     * object rather than building a new one.
     */
    public com.caldalor.player.playinterface.model.PlayLogInfo report;

    public EventReporter() {
        // The record is seeded with a random UUID whose hyphens are stripped, giving a
        // 32-character hex string, so each reporter instance gets its own value.
        report = new com.caldalor.player.playinterface.model.PlayLogInfo(UUID.randomUUID().toString().replace("-", ""));
    }

    public void setEnabled(boolean enabled) {
        // Only gates sendReport; the report methods still reset and fill the record while
        // disabled.
        this.enabled = enabled;
    }

    public void reportPlayState(Context context, int playRetryCount) {
        // Sends a CODE_STATS (1018) event whose only added field, after the reset, is the retry
        // count.
        report.reset();
        report.setAction(CODE_STATS);
        report.setPlayRetryCount(playRetryCount);

        sendReport(context, report);
    }

    /**
     * Expects JSON shaped like {"sessionId":..., "controlList":[{"controlCode":...,
     * "controlInfoList":[{"controlIp":..., "controlPort":...}]}]}; only the first entry of each
     * array is read.
     */
    public void applyControlInfo(final String packageName, final String appId, final String queueId, String response) {
        report.setPlayId(packageName);
        report.setPlayPackageName(appId);
        report.setPlayPadCode(queueId);
        try {
            JSONObject jo = new JSONObject(response);
            report.setPlaySessionId(jo.optString("sessionId"));
            // getJSONArray and getJSONObject(0) throw when controlList is missing or empty, which
            // jumps to the catch with only the session id and the three argument fields set.
            JSONObject playControlInfo = jo.getJSONArray("controlList").getJSONObject(0);
            if (playControlInfo != null && playControlInfo.length() > 0) {
                // getString throws if controlCode is absent, which also skips the ip and port
                // below.
                report.setPlayControlCode(playControlInfo.getString("controlCode"));
                JSONArray playControlInfoList = playControlInfo.optJSONArray("controlInfoList");
                if (playControlInfoList != null && playControlInfoList.length() > 0) {
                    JSONObject playControlInfoInfo = playControlInfoList.getJSONObject(0);
                    report.setPlayControlIp(playControlInfoInfo.optString("controlIp"));
                    report.setPlayControlPort(playControlInfoInfo.optString("controlPort"));
                }
            }
        } catch (JSONException e) {
            // Parse failures are only printed; the record keeps whatever fields were set before
            // the failing call.
            e.printStackTrace();
        }
    }

    public void reportCode(Context context, int code) {
        report.reset();
        report.setAction(code);
        sendReport(context, report);
    }

    public void reportMessage(Context context, int code, String msg) {
        report.reset();
        report.setAction(CODE_CONNECT);
        // Error status and source are fixed at -1 here, and the given code and message go into the
        // error code and message fields.
        report.setPlayErrorStatus(-1);
        report.setPlayErrorFrom(-1);
        report.setPlayErrorCode(code);
        report.setPlayErrorMessage(msg);
        sendReport(context, report);
    }

    public void reportQuality(Context context, boolean hasDrawVideoFrame, int errorStatus, int errorFrom, int errorCode, String errorMsg) {
        report.reset();
        report.setAction(CODE_AUDIO_SWITCH);
        // Besides the four error fields, this event records whether a video frame has been drawn.
        report.setPlayVideoReceived(hasDrawVideoFrame);
        report.setPlayErrorStatus(errorStatus);
        report.setPlayErrorFrom(errorFrom);
        report.setPlayErrorCode(errorCode);
        report.setPlayErrorMessage(errorMsg);
        sendReport(context, report);
    }

    public void reportResolution(Context context, int errorStatus, int errorFrom, int errorCode, String errorMsg) {
        report.reset();
        report.setAction(CODE_BITRATE_CHANGE);
        report.setPlayErrorStatus(errorStatus);
        report.setPlayErrorFrom(errorFrom);
        report.setPlayErrorCode(errorCode);
        report.setPlayErrorMessage(errorMsg);
        sendReport(context, report);
    }

    public void reportBitrate(Context context, int retryCount, int errorStatus, int errorFrom, int errorCode, String errorMsg) {
        report.reset();
        report.setAction(CODE_FPS_CHANGE);
        // Same error fields as reportResolution, plus the retry count.
        report.setPlayRetryCount(retryCount);
        report.setPlayErrorStatus(errorStatus);
        report.setPlayErrorFrom(errorFrom);
        report.setPlayErrorCode(errorCode);
        report.setPlayErrorMessage(errorMsg);

        sendReport(context, report);
    }

    private void sendReport(Context context, com.caldalor.player.playinterface.model.PlayLogInfo report) {
        // Returning here skips both the device fill and the upload, so deviceInfoReady stays false
        // until a send runs while enabled.
        if (!enabled) return;

        if (!deviceInfoReady) {
            // These lookups run once per reporter; later sends rely on the values still held by
            // the shared record.
            report.setUuid(SWPlayLoader.getUUID());
            report.setAppPackageName(context.getPackageName());
            report.setAppChannel(SWPlayLoader.getAppChannel());
            report.setAppVersionName(com.caldalor.player.playinterface.device.AppInfoUtil.getVersionName(context));
            report.setAppVersionCode(com.caldalor.player.playinterface.device.AppInfoUtil.getVersionCode(context));

            report.setPlaySdkPlatform("android");
            report.setPlaySdkVersion(SWPlayLoader.getPlaySdkVersion());
            report.setPlaySdkVersionCode(SWPlayLoader.getPlaySdkVersionCode());
            report.setPlayCoreVersion(SWPlayLoader.getPlayCoreVersion());
            report.setPlayCoreVersionCode(SWPlayLoader.getPlayCoreVersionCode());

            report.setDeviceManufacturer(Build.MANUFACTURER);
            report.setDeviceBrand(Build.BRAND);
            report.setDeviceModel(Build.MODEL);
            report.setDeviceImei(com.caldalor.player.playinterface.device.DeviceInfo.getImei(context));
            report.setDeviceAndroidId(com.caldalor.player.playinterface.device.DeviceInfo.getAndroidId(context));
            report.setDeviceSerial(com.caldalor.player.playinterface.device.DeviceInfo.getSerial(context));
            report.setDeviceResolution(com.caldalor.player.playinterface.device.DeviceInfo.getResolution(context));

            report.setDeviceNetType(com.caldalor.player.playinterface.device.NetworkUtils.getNetType(context));
            report.setDeviceNetMac(com.caldalor.player.playinterface.device.DeviceInfo.getInterfaceMac(context));

            report.setDeviceOprator(com.caldalor.player.playinterface.device.DeviceInfo.getOperator(context));

            report.setOsVersionCode(Build.VERSION.SDK_INT);
            report.setOsVersionName(Build.VERSION.RELEASE);

            deviceInfoReady = true;
        }

        // The timestamp is refreshed on every send, unlike the device fields above.
        report.setTicks(System.currentTimeMillis());

        // Each event is uploaded on its own as a one-item list whose payload is the shared record
        // object itself.
        List<EventMessage> items = new ArrayList<>();
        EventMessage message = new PlayLogEvent();
        message.setPayload(report);
        items.add(message);

        new PlayItemsTask(items).execute(context);
    }
}
