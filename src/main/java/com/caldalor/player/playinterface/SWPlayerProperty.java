package com.caldalor.player.playinterface;

/**
 * Per-session playback settings. The setters store values as given and do no range checks, so
 * callers must pass one of the constants below.
 */
public class SWPlayerProperty {
    public static boolean isEnableLog() {
        return logEnabled;
    }

    /**
     * Static, so one switch covers every instance. Nothing shown here links it to Logger.enabled.
     */
    public static void setEnableLog(boolean logEnabled) {
        SWPlayerProperty.logEnabled = logEnabled;
    }

    public static boolean logEnabled = false;

    /**
     * Quality codes. 0 leaves the choice to the default.
     */
    public static final int QUALITY_LEVEL_DEFAULT = 0;
    public static final int QUALITY_LEVEL_HD = 1;            // 高清
    public static final int QUALITY_LEVEL_ORDINARY = 2;  // 普清
    public static final int QUALITY_LEVEL_HS = 3;            // 画质优先
    public static final int QUALITY_LEVEL_LS = 4;            // 流畅优先

    // 设置codec 的模式，0默认，1软解码，2硬解码
    public static final int ENCODE_TYPE_DEFAULT = 0;
    public static final int ENCODE_TYPE_X264 = 1;
    public static final int ENCODE_TYPE_VPU = 2;


    /**
     * Resolution codes are not in size order: 1 is 720x1280 but 5 is 1080x1920. Compare them by
     * identity, not by magnitude.
     */
    public static final int RESOLUTION_LEVEL_DEFAULT = 0;
    public static final int RESOLUTION_LEVEL_720_1280 = 1;     // 720p
    public static final int RESOLUTION_LEVEL_480_800 = 2;
    public static final int RESOLUTION_LEVEL_366_610 = 3;
    public static final int RESOLUTION_LEVEL_288_480 = 4;      // 288p
    public static final int RESOLUTION_LEVEL_1080_1920 = 5;    // 1080p


    public int qualityLevel = QUALITY_LEVEL_DEFAULT;   // 画质清晰度
    public int encodeType = ENCODE_TYPE_DEFAULT;       // 编码器模式
    public int resolutionLevel = RESOLUTION_LEVEL_DEFAULT;  // 编码分辨率
    // 启用音频
    public boolean enableAudio = true;

    // 码流变化相关
    public int bitrate = 0;         // 0            默认码流自适应
    /**
     * For both bitrate and fps, 0 means adaptive. Any positive value is a fixed setting.
     */
    public int fps = 0;             // 0            默认fps自适应
    /**
     * -1 means no limit on the IDR interval. The smallest real limit is 0.
     */
    public int maxIdr = -1;         // -1(最小0)    默认不作限制

    // 是否开启音视频异常通知
    public boolean enableAvDetail = true;

    // 是否显示时延
    public boolean enableShowDelay = true;

    /**
     * 码率 (默认码率自适应为0)
     *
     * @return bitrate
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * 编解码类型 (默认编解码自动)
     *
     * @return encodeType
     */
    public int getEncodeType() {
        return encodeType;
    }

    /**
     * 帧率 (默认帧率自适应为0)
     *
     * @return fps
     */
    public int getFps() {
        return fps;
    }

    /**
     * idr帧最小间隔 (默认-1,不做限制)
     *
     * @return maxIdr
     */
    public int getMaxIdr() {
        return maxIdr;
    }

    /**
     * 画质 默认是0
     *
     * @return qualityLevel
     */
    public int getQualityLevel() {
        return qualityLevel;
    }

    /**
     * 分辨率 默认是0
     *
     * @return resolutionLevel
     */
    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public boolean isEnableAVDetail() {
        return enableAvDetail;
    }

    public boolean isEnableAudio() {
        return enableAudio;
    }

    public boolean isEnableShowDelay() {
        return enableShowDelay;
    }

    /**
     * 码率 (默认码率自适应为0)
     *
     * @param bitrate bitrate
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * 是否开启音视频异常通知
     *
     * @param enable 默认是开启的
     */
    public void setEnableAVDetail(boolean enable) {
        enableAvDetail = enable;
    }

    /**
     * 是否音频启用
     *
     * @param enable 默认是开启的
     */
    public void setEnableAudio(boolean enable) {
        enableAudio = enable;
    }

    /**
     * 是否显示延时
     *
     * @param show 默认是开启的
     */
    public void setEnableShowDelay(boolean show) {
        enableShowDelay = show;
    }

    /**
     * 编解码类型 (默认编解码自动)
     *
     * @param encodeType encodeType
     */
    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    /**
     * 帧率 (默认帧率自适应为0)
     *
     * @param fps fps
     */
    public void setFps(int fps) {
        this.fps = fps;
    }

    /**
     * idr帧最小间隔 (默认-1,不做限制)
     *
     * @param idr idr
     */
    public void setMaxIdr(int idr) {
        this.maxIdr = idr;
    }

    /**
     * 画质 默认是0
     *
     * @param qualityLevel qualityLevel
     */
    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    /**
     * 分辨率 默认是0
     *
     * @param resolutionLevel resolutionLevel
     */
    public void setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
    }
}
