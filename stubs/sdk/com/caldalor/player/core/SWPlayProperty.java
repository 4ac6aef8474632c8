// Stand-in for the cloud-game engine's play settings (com.caldalor.player.core, not available
// here): a plain holder of what SWPlayer copies in.
package com.caldalor.player.core;

public class SWPlayProperty {
    int qualityLevel;
    int encodeType;
    int resolutionLevel;
    boolean enableAudio = true;
    int bitrate;
    int fps;
    int maxIdr;
    boolean enableAVDetail;
    boolean enableShowDelay;

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
    }

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setMaxIdr(int maxIdr) {
        this.maxIdr = maxIdr;
    }

    public void setEnableAVDetail(boolean enableAVDetail) {
        this.enableAVDetail = enableAVDetail;
    }

    public void setEnableShowDelay(boolean enableShowDelay) {
        this.enableShowDelay = enableShowDelay;
    }
}
