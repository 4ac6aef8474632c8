// Stand-in for the cloud-game engine's interface (com.caldalor.player.core, a native renderer and
// decoder not available here): the members SWPlayer calls.
package com.caldalor.player.core;

import android.app.Fragment;
import android.view.View;

import java.util.Map;

public interface IPlayEngine {
    Fragment getFragment();

    View getPlayerView();

    boolean isAutoScreenOrientation();

    void setAutoScreenOrientation(boolean value);

    boolean isGrayMode();

    void setGrayMode(boolean value);

    void sendBackKeyEvent();

    void sendHomeKeyEvent();

    void sendMenuKeyEvent();

    void setBitrate(int bitrate);

    void setFps(int fps);

    void setQuality(int quality);

    void setResolution(int resolution);

    void setEnablePlay(boolean value);

    void enableStatistic(boolean value);

    void setPlayListener(PlayCallback.PlayListener listener);

    void setPlayPropertyChangedListener(PlayCallback.PlayPropertyChangedListener listener);

    void setPlayRealTimeListener(PlayCallback.PlayRealTimeListener listener);

    void stopPlay();

    PlayStatisticV2 getStatisticV2();

    boolean startPlay(String playKey, String clientTag, SWPlayProperty property);

    boolean startPlay(String playKey, String clientTag, String packageName, String gameId,
                      Map<String, String> custom, SWPlayProperty property);
}
