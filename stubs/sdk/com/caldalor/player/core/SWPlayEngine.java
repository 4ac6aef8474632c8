// Stand-in for the cloud-game engine (com.caldalor.player.core, a native renderer and decoder that
// streams a remote device; not available here). It keeps the settings it is given, shows a plain
// placeholder view in its Fragment and, once startPlay gets the connect result, reports the
// callbacks the SDK waits for: device success, ready, first frame and a network delay.
package com.caldalor.player.core;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.Map;

public class SWPlayEngine implements IPlayEngine {
    private static final String TAG = "SWPlayEngine";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayFragment fragment = new PlayFragment();
    private View playerView;

    private PlayCallback.PlayListener playListener;
    private PlayCallback.PlayPropertyChangedListener propertyListener;
    private PlayCallback.PlayRealTimeListener realTimeListener;

    private boolean autoScreenOrientation = true;
    private boolean grayMode;
    private boolean enablePlay = true;
    private boolean statisticEnabled = true;
    private int quality;
    private int bitrate;
    private int fps;
    private int resolution;
    private SWPlayProperty property;
    private PlayStatisticV2 statistic;

    public SWPlayEngine() {
        fragment.engine = this;
    }

    public static String soVersionName() {
        return "0.0.0-standin";
    }

    public static int soVersionCode() {
        return 0;
    }

    public static String versionName() {
        return "0.0.0-standin";
    }

    public static int versionCode() {
        return 0;
    }

    public static boolean hasRTMPSupport() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public boolean isAutoScreenOrientation() {
        return autoScreenOrientation;
    }

    @Override
    public void setAutoScreenOrientation(boolean value) {
        autoScreenOrientation = value;
    }

    @Override
    public boolean isGrayMode() {
        return grayMode;
    }

    @Override
    public void setGrayMode(boolean value) {
        grayMode = value;
    }

    @Override
    public void sendBackKeyEvent() {
        SWLog.log(Log.DEBUG, TAG, "back key");
    }

    @Override
    public void sendHomeKeyEvent() {
        SWLog.log(Log.DEBUG, TAG, "home key");
    }

    @Override
    public void sendMenuKeyEvent() {
        SWLog.log(Log.DEBUG, TAG, "menu key");
    }

    @Override
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public void setFps(int fps) {
        this.fps = fps;
    }

    @Override
    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    @Override
    public void setEnablePlay(boolean value) {
        enablePlay = value;
    }

    @Override
    public void enableStatistic(boolean value) {
        statisticEnabled = value;
    }

    @Override
    public void setPlayListener(PlayCallback.PlayListener listener) {
        playListener = listener;
    }

    @Override
    public void setPlayPropertyChangedListener(PlayCallback.PlayPropertyChangedListener listener) {
        propertyListener = listener;
    }

    @Override
    public void setPlayRealTimeListener(PlayCallback.PlayRealTimeListener listener) {
        realTimeListener = listener;
    }

    @Override
    public PlayStatisticV2 getStatisticV2() {
        return statisticEnabled ? statistic : null;
    }

    /**
     * clientTag is the connect result's resultInfo JSON; its sessionId and padCode name the
     * session. There is no stream here, so the first frame follows at once.
     */
    @Override
    public boolean startPlay(String playKey, String clientTag, SWPlayProperty property) {
        final JSONObject info;
        try {
            info = new JSONObject(clientTag);
        } catch (Exception e) {
            SWLog.log(Log.WARN, TAG, "startPlay: bad client tag");
            return false;
        }
        this.property = property;
        final PlayStatisticV2 stat = new PlayStatisticV2();
        stat.playPackageName = playKey;
        stat.playSession = info.optString("sessionId");
        stat.padCode = info.optString("padCode");
        stat.startTime = String.valueOf(System.currentTimeMillis());
        statistic = stat;
        final long startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    playListener.onRequestDeviceSuccess(stat.padCode, stat.playSession);
                    playListener.onPlayReady(enablePlay);
                }
                stat.firstFrameReceivedTime = String.valueOf(System.currentTimeMillis());
                stat.firstFrameDrewTime = stat.firstFrameReceivedTime;
                if (playListener != null) {
                    playListener.onFirstFrameDrew();
                }
                int delay = (int) (SystemClock.uptimeMillis() - startedAt);
                stat.delayCount++;
                stat.delaySum += delay;
                stat.delayCountRangeIn60++;
                stat.delayMin = stat.delayCount == 1 ? delay : Math.min(stat.delayMin, delay);
                stat.delayMax = Math.max(stat.delayMax, delay);
                stat.lastDelay = delay;
                if (realTimeListener != null) {
                    realTimeListener.onUpdateNetworkDelay(delay);
                }
            }
        });
        return true;
    }

    @Override
    public boolean startPlay(String playKey, String clientTag, String packageName, String gameId,
                             Map<String, String> custom, SWPlayProperty property) {
        return startPlay(playKey, clientTag, property);
    }

    @Override
    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
        if (statistic != null && statistic.endTime == null) {
            statistic.endTime = String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * The play screen: a plain black placeholder where the stream would draw.
     */
    public static class PlayFragment extends Fragment {
        SWPlayEngine engine;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(Color.BLACK);
            if (engine != null) {
                engine.playerView = view;
                if (engine.playListener != null) {
                    engine.playListener.onPlayUICreated();
                }
            }
            return view;
        }
    }
}
