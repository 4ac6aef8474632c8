/*
 * Declares what a streaming player offers its host: a Fragment to place on screen, forwarding of
 * the back, home and menu keys, setters for bitrate, fps, quality and resolution, three listener
 * slots, and the start/stop pair. startPlay reports success as a boolean, and its longer form adds
 * a package name, game id and custom string map.
 */
package com.caldalor.player.playinterface;

import android.app.Fragment;

import java.util.Map;

/**
 * The player calls the SDK forwards to its engine.
 */
public interface ISWPlayer {
    Fragment getFragment();

    void sendBackKeyEvent();

    void sendHomeKeyEvent();

    void sendMenuKeyEvent();

    void setBitrate(int bitrate);

    void setFps(int fps);

    void setQuality(int value);

    void setResolution(int value);

    void setPlayListener(IPlayCallback.IPlayListener listener);

    void setPlayPropertyChangedListener(IPlayCallback.IPlayPropertyChangedListener listener);

    void setPlayRealTimeListener(IPlayCallback.IPlayRealTimeListener listener);

    void stopPlay();

    boolean startPlay(String playKey, String clientTag, SWPlayerProperty property);

    boolean startPlay(String playKey, String clientTag, String packageName, String gameId,
                      Map<String, String> custom, SWPlayerProperty property);
}
