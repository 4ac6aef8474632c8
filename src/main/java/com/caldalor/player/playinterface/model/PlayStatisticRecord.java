/*
 * Collects one playback session's statistics for sending as an EventMessage payload: session
 * identity and times, reconnects, action and frame delay buckets, video and audio frame counts,
 * decode timing, and the host phone's details. loadFrom copies the session, delay, frame, audio
 * and decode figures from a PlayStatisticV2 and computes the two delay averages. packageName,
 * playDuration and the phone fields come only from their setters, so a complete record needs
 * loadFrom plus those setter calls before toJson. toJson then writes every field into a flat
 * JSONObject under keys named after the fields.
 */
package com.caldalor.player.playinterface.model;

import com.caldalor.player.core.PlayStatisticV2;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStatisticRecord implements EventMessage.JsonConvertible {
    // app信息
    public String packageName;
    // 播放信息
    public String playPackageName;
    public String playSession;
    public String padCode;
    public String padVersionCode;
    public String padMediaType;
    public String padControlCode;
    /**
     * The start, end and first-frame times are Strings copied verbatim from the snapshot and are
     * never parsed or compared here.
     */
    public String startTime;
    public String endTime;
    public String firstFrameReceivedTime;
    public String firstFrameDrewTime;
    public int playReconnectCount;
    public int playReconnectSuccessCount;
    public String playEndReconnectErrorMsg;
    public String playEndErrorMsg;
    // Action时延统计
    public int delayCount;
    public int delayCountRangeIn60;
    public int delayCountRangeIn120;
    public int delayCountRangeIn180;
    public int delayCountRangeIn360;
    public int delayCountRangeOut360;
    public int delayMin;
    public int delayMax;
    /**
     * Holds at most two decimal places, truncated toward zero rather than rounded, as computed in
     * loadFrom; frameDelayAvg follows the same rule.
     */
    public double delayAvg;
    public int lastDelay;
    // 实例延迟统计
    public int frameDelayCount;
    public int frameDelayCountIn60;
    public int frameDelayCountIn120;
    public int frameDelayCountIn180;
    public int frameDelayCountIn360;
    public int frameDelayCountOut360;
    public int frameDelayMin;
    public int frameDelayMax;
    public double frameDelayAvg;
    public int lastFrameDelay;
    // 视频帧统计
    public int videoCount;
    public int videoCountSPS;
    public int videoCountPPS;
    public int videoCountI;
    public int videoCountP;
    public int videoCountOther;
    public long videoSize;
    public String videoResolution;
    public int videoToDecode;
    public int videoDecoded;
    public int videoRender;
    // 音频帧总数
    public int audioCount;
    public long audioSize;
    // 视频解码统计
    public int videoDecCount;
    public int videoDecMin;
    public int videoDecMax;
    /**
     * An int copied straight from the snapshot, unlike delayAvg and frameDelayAvg, which this
     * class computes itself.
     */
    public int videoDecAvg;
    // 播放时长
    public int playDuration;


    // 手机信息
    public String phoneModel;
    public String phoneOsVersionCode;
    public String phoneOsVersionName;
    public String phoneResolution;
    public String phoneNetType;
    public String phoneScreenOrientation;

    /**
     * Leaves every number at 0 and every String at null until loadFrom and the setters fill them.
     */
    public PlayStatisticRecord() {
    }

    /**
     * Overwrites each statistic field from the given snapshot but never touches packageName,
     * playDuration or the phone fields. Calling it again refreshes the numbers without losing
     * those setter-supplied values.
     */
    public void loadFrom(PlayStatisticV2 statistic) {
        playPackageName = statistic.getPlayPackageName();
        playSession = statistic.getPlaySession();
        padCode = statistic.getPadCode();
        padVersionCode = statistic.getPadVersionCode();
        padMediaType = statistic.getPadMediaType();
        padControlCode = statistic.getPadControlCode();
        startTime = statistic.getStartTime();
        endTime = statistic.getEndTime();
        firstFrameReceivedTime = statistic.getFirstFrameReceivedTime();
        firstFrameDrewTime = statistic.getFirstFrameDrewTime();
        playReconnectCount = statistic.getPlayReconnectCount();
        playReconnectSuccessCount = statistic.getPlayReconnectSuccessCount();
        playEndReconnectErrorMsg = statistic.getPlayEndReconnectErrorMsg();
        playEndErrorMsg = statistic.getPlayEndErrorMsg();

        // This must stay ahead of the delayAvg line, which divides by the field rather than by the
        // getter; moving it later would divide by the previous value.
        delayCount = statistic.getDelayCount();
        delayCountRangeIn60 = statistic.getDelayCountRangeIn60();
        delayCountRangeIn120 = statistic.getDelayCountRangeIn120();
        delayCountRangeIn180 = statistic.getDelayCountRangeIn180();
        delayCountRangeIn360 = statistic.getDelayCountRangeIn360();
        delayCountRangeOut360 = statistic.getDelayCountRangeOut360();
        delayMin = statistic.getDelayMin();
        delayMax = statistic.getDelayMax();
        // Multiplying by 1.0 forces floating division, and the int cast then keeps two decimals.
        // For a sum of 1000 over a count of 3: 333.333… becomes 33333.33 after ×100, then 33333
        // after the cast, then 333.33. For a sum of 2 over 3 the result is 0.66, not 0.67. With a
        // count of 0 and a sum of 0 the division yields NaN, which the cast turns into 0, so the
        // average is 0.0.
        delayAvg = ((int) ((statistic.getDelaySum() * 1.0 / delayCount) * 100)) / 100.0;
        lastDelay = statistic.getLastDelay();
        frameDelayCount = statistic.getFrameDelayCount();
        frameDelayCountIn60 = statistic.getFrameDelayCountIn60();
        frameDelayCountIn120 = statistic.getFrameDelayCountIn120();
        frameDelayCountIn180 = statistic.getFrameDelayCountIn180();
        frameDelayCountIn360 = statistic.getFrameDelayCountIn360();
        frameDelayCountOut360 = statistic.getFrameDelayCountOut360();
        frameDelayMin = statistic.getFrameDelayMin();
        frameDelayMax = statistic.getFrameDelayMax();
        // Same two-decimal truncation as delayAvg, and it depends on frameDelayCount having been
        // assigned on the previous lines.
        frameDelayAvg = ((int) ((statistic.getFrameDelaySum() * 1.0 / frameDelayCount) * 100)) / 100.0;
        lastFrameDelay = statistic.getLastFrameDelay();

        videoCount = statistic.getVideoCount();
        videoCountSPS = statistic.getVideoCountSPS();
        videoCountPPS = statistic.getVideoCountPPS();
        videoCountI = statistic.getVideoCountI();
        videoCountP = statistic.getVideoCountP();
        videoCountOther = statistic.getVideoCountOther();
        videoSize = statistic.getVideoSize();
        videoResolution = statistic.getVideoResolution();
        videoToDecode = statistic.getVideoToDecode();
        videoDecoded = statistic.getVideoDecoded();
        videoRender = statistic.getVideoRender();

        audioCount = statistic.getAudioCount();
        audioSize = statistic.getAudioSize();
        videoDecCount = statistic.getVideoDecCount();
        videoDecMin = statistic.getVideoDecMin();
        videoDecMax = statistic.getVideoDecMax();
        // Copied as an int with no rounding, so it does not get the two-decimal treatment the
        // delay averages receive.
        videoDecAvg = statistic.getVideoDecAvg();
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneNetType(String phoneNetType) {
        this.phoneNetType = phoneNetType;
    }

    public void setPhoneOsVersionCode(String phoneOsVersionCode) {
        this.phoneOsVersionCode = phoneOsVersionCode;
    }

    public void setPhoneOsVersionName(String phoneOsVersionName) {
        this.phoneOsVersionName = phoneOsVersionName;
    }

    public void setPhoneResolution(String phoneResolution) {
        this.phoneResolution = phoneResolution;
    }

    public void setPhoneScreenOrientation(String phoneScreenOrientation) {
        this.phoneScreenOrientation = phoneScreenOrientation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    @Override
    public JSONObject toJson() {
        // The keys match the field names, and null Strings, such as phone fields whose setters
        // were never called, are left out because org.json removes a key when its value is null.
        // Both averages arrive already finite because of the int cast in loadFrom, which matters
        // since org.json rejects NaN and infinite doubles.
        JSONObject jsonObject = new JSONObject();
        try {
            // 播放信息
            jsonObject.put("playPackageName", playPackageName);
            jsonObject.put("playSession", playSession);
            jsonObject.put("padCode", padCode);
            jsonObject.put("padVersionCode", padVersionCode);
            jsonObject.put("padMediaType", padMediaType);
            jsonObject.put("padControlCode", padControlCode);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("firstFrameReceivedTime", firstFrameReceivedTime);
            jsonObject.put("firstFrameDrewTime", firstFrameDrewTime);
            jsonObject.put("playReconnectCount", playReconnectCount);
            jsonObject.put("playReconnectSuccessCount", playReconnectSuccessCount);
            jsonObject.put("playEndReconnectErrorMsg", playEndReconnectErrorMsg);
            jsonObject.put("playEndErrorMsg", playEndErrorMsg);
            // 时延情况
            jsonObject.put("delayCount", delayCount);
            jsonObject.put("delayCountRangeIn60", delayCountRangeIn60);
            jsonObject.put("delayCountRangeIn120", delayCountRangeIn120);
            jsonObject.put("delayCountRangeIn180", delayCountRangeIn180);
            jsonObject.put("delayCountRangeIn360", delayCountRangeIn360);
            jsonObject.put("delayCountRangeOut360", delayCountRangeOut360);
            jsonObject.put("delayMin", delayMin);
            jsonObject.put("delayMax", delayMax);
            jsonObject.put("delayAvg", delayAvg);
            jsonObject.put("lastDelay", lastDelay);
            // 视频帧时延情况
            jsonObject.put("frameDelayCount", frameDelayCount);
            jsonObject.put("frameDelayCountIn60", frameDelayCountIn60);
            jsonObject.put("frameDelayCountIn120", frameDelayCountIn120);
            jsonObject.put("frameDelayCountIn180", frameDelayCountIn180);
            jsonObject.put("frameDelayCountIn360", frameDelayCountIn360);
            jsonObject.put("frameDelayCountOut360", frameDelayCountOut360);
            jsonObject.put("frameDelayMin", frameDelayMin);
            jsonObject.put("frameDelayMax", frameDelayMax);
            jsonObject.put("frameDelayAvg", frameDelayAvg);
            jsonObject.put("lastFrameDelay", lastFrameDelay);
            // 视频帧情况
            jsonObject.put("videoCount", videoCount);
            jsonObject.put("videoCountSPS", videoCountSPS);
            jsonObject.put("videoCountPPS", videoCountPPS);
            jsonObject.put("videoCountI", videoCountI);
            jsonObject.put("videoCountP", videoCountP);
            jsonObject.put("videoCountOther", videoCountOther);
            jsonObject.put("videoSize", videoSize);
            jsonObject.put("videoResolution", videoResolution);
            jsonObject.put("videoToDecode", videoToDecode);
            jsonObject.put("videoDecoded", videoDecoded);
            jsonObject.put("videoRender", videoRender);
            // 音频帧统计
            jsonObject.put("audioCount", audioCount);
            jsonObject.put("audioSize", audioSize);
            // 视频解码时延统计
            jsonObject.put("videoDecCount", videoDecCount);
            jsonObject.put("videoDecMin", videoDecMin);
            jsonObject.put("videoDecMax", videoDecMax);
            jsonObject.put("videoDecAvg", videoDecAvg);
            // APP信息
            jsonObject.put("packageName", packageName);
            // 手机信息
            jsonObject.put("phoneModel", phoneModel);
            jsonObject.put("phoneOsVersionCode", phoneOsVersionCode);
            jsonObject.put("phoneOsVersionName", phoneOsVersionName);
            jsonObject.put("phoneResolution", phoneResolution);
            jsonObject.put("phoneNetType", phoneNetType);
            jsonObject.put("phoneScreenOrientation", phoneScreenOrientation);
            jsonObject.put("playDuration", playDuration);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
