// Stand-in for Agora RTC's BeautyOptions (not available here); see the class comment.
package io.agora.rtc.video;

/**
 * Stand-in for Agora RTC's BeautyOptions (not available here): the beauty levels handed to
 * RtcEngine.setBeautyEffectOptions. No image is processed here.
 */
public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        this.lighteningContrastLevel = contrastLevel;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
    }
}
