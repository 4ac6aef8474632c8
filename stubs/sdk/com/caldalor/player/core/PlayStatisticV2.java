// Stand-in for the cloud-game engine's play statistics (com.caldalor.player.core, not available
// here): the engine stand-in fills what it knows (session, pad, times, delays); the rest stays 0.
package com.caldalor.player.core;

public class PlayStatisticV2 {
    String playPackageName;
    String playSession;
    String padCode;
    String padVersionCode;
    String padMediaType;
    String padControlCode;
    String startTime;
    String endTime;
    String firstFrameReceivedTime;
    String firstFrameDrewTime;
    String playEndReconnectErrorMsg;
    String playEndErrorMsg;
    String videoResolution;
    int playReconnectCount;
    int playReconnectSuccessCount;
    int delayCount;
    int delayCountRangeIn60;
    int delayCountRangeIn120;
    int delayCountRangeIn180;
    int delayCountRangeIn360;
    int delayCountRangeOut360;
    int delayMin;
    int delayMax;
    int lastDelay;
    int frameDelayCount;
    int frameDelayCountIn60;
    int frameDelayCountIn120;
    int frameDelayCountIn180;
    int frameDelayCountIn360;
    int frameDelayCountOut360;
    int frameDelayMin;
    int frameDelayMax;
    int lastFrameDelay;
    int videoCount;
    int videoCountSPS;
    int videoCountPPS;
    int videoCountI;
    int videoCountP;
    int videoCountOther;
    int videoToDecode;
    int videoDecoded;
    int videoRender;
    int audioCount;
    int videoDecCount;
    int videoDecMin;
    int videoDecMax;
    int videoDecAvg;
    long videoSize;
    long audioSize;
    long delaySum;
    long frameDelaySum;

    public String getPlayPackageName() {
        return playPackageName;
    }

    public String getPlaySession() {
        return playSession;
    }

    public String getPadCode() {
        return padCode;
    }

    public String getPadVersionCode() {
        return padVersionCode;
    }

    public String getPadMediaType() {
        return padMediaType;
    }

    public String getPadControlCode() {
        return padControlCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFirstFrameReceivedTime() {
        return firstFrameReceivedTime;
    }

    public String getFirstFrameDrewTime() {
        return firstFrameDrewTime;
    }

    public String getPlayEndReconnectErrorMsg() {
        return playEndReconnectErrorMsg;
    }

    public String getPlayEndErrorMsg() {
        return playEndErrorMsg;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public int getPlayReconnectCount() {
        return playReconnectCount;
    }

    public int getPlayReconnectSuccessCount() {
        return playReconnectSuccessCount;
    }

    public int getDelayCount() {
        return delayCount;
    }

    public int getDelayCountRangeIn60() {
        return delayCountRangeIn60;
    }

    public int getDelayCountRangeIn120() {
        return delayCountRangeIn120;
    }

    public int getDelayCountRangeIn180() {
        return delayCountRangeIn180;
    }

    public int getDelayCountRangeIn360() {
        return delayCountRangeIn360;
    }

    public int getDelayCountRangeOut360() {
        return delayCountRangeOut360;
    }

    public int getDelayMin() {
        return delayMin;
    }

    public int getDelayMax() {
        return delayMax;
    }

    public int getLastDelay() {
        return lastDelay;
    }

    public int getFrameDelayCount() {
        return frameDelayCount;
    }

    public int getFrameDelayCountIn60() {
        return frameDelayCountIn60;
    }

    public int getFrameDelayCountIn120() {
        return frameDelayCountIn120;
    }

    public int getFrameDelayCountIn180() {
        return frameDelayCountIn180;
    }

    public int getFrameDelayCountIn360() {
        return frameDelayCountIn360;
    }

    public int getFrameDelayCountOut360() {
        return frameDelayCountOut360;
    }

    public int getFrameDelayMin() {
        return frameDelayMin;
    }

    public int getFrameDelayMax() {
        return frameDelayMax;
    }

    public int getLastFrameDelay() {
        return lastFrameDelay;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getVideoCountSPS() {
        return videoCountSPS;
    }

    public int getVideoCountPPS() {
        return videoCountPPS;
    }

    public int getVideoCountI() {
        return videoCountI;
    }

    public int getVideoCountP() {
        return videoCountP;
    }

    public int getVideoCountOther() {
        return videoCountOther;
    }

    public int getVideoToDecode() {
        return videoToDecode;
    }

    public int getVideoDecoded() {
        return videoDecoded;
    }

    public int getVideoRender() {
        return videoRender;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public int getVideoDecCount() {
        return videoDecCount;
    }

    public int getVideoDecMin() {
        return videoDecMin;
    }

    public int getVideoDecMax() {
        return videoDecMax;
    }

    public int getVideoDecAvg() {
        return videoDecAvg;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public long getDelaySum() {
        return delaySum;
    }

    public long getFrameDelaySum() {
        return frameDelaySum;
    }
}
