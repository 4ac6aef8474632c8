// Stand-in for Agora RTC's RtcEngine (not available here); see the class comment.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Agora RTC's RtcEngine (not available here): an engine with no media. joinChannel
 * answers onJoinChannelSuccess asynchronously on the main looper; engines of one process that
 * join the same channel see each other through onUserJoined/onUserOffline, and a camera turned on
 * or off through onRemoteVideoStateChanged. The enable and mute calls change the engine's state and
 * answer 0 (success).
 */
public class RtcEngine {
    /** Engines currently in each channel of this process. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private String channel;
    private int uid;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    private int playbackVolume = 100;
    private boolean beautyEnabled;
    private VideoEncoderConfiguration videoConfig;
    private int audioProfile;
    private int audioScenario;
    private int volumeIndicationInterval;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngine engine = new RtcEngine();
        if (handler != null) {
            engine.handlers.add(handler);
        }
        return engine;
    }

    /** Nothing to free: each create builds its own engine, which holds no media. */
    public static synchronized void destroy() {
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoConfig = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    /** In a channel, the others see this video stop (state 0, reason 5: muted) or go on again (2, 6: unmuted). */
    public int enableLocalVideo(boolean enabled) {
        synchronized (CHANNELS) {
            if (channel != null && enabled != localVideoEnabled) {
                for (RtcEngine other : CHANNELS.get(channel)) {
                    if (other != this) {
                        other.post(h -> h.onRemoteVideoStateChanged(uid, enabled ? 2 : 0, enabled ? 6 : 5, 0));
                    }
                }
            }
        }
        localVideoEnabled = enabled;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    /**
     * Joins at once; the handlers hear of it on the main looper, as the real engine answers from
     * its own thread. A second join without leaving answers -17 (already in a channel).
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            uid = optionalUid;
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            for (RtcEngine other : members) {
                other.post(h -> h.onUserJoined(optionalUid, 0));
                post(h -> h.onUserJoined(other.uid, 0));
            }
            members.add(this);
        }
        post(h -> h.onJoinChannelSuccess(channelName, optionalUid, 0));
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                for (RtcEngine other : members) {
                    other.post(h -> h.onUserOffline(uid, 0));
                }
            }
            channel = null;
        }
        return 0;
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    private void post(Event event) {
        MAIN.post(() -> {
            for (IRtcEngineEventHandler handler : new ArrayList<>(handlers)) {
                event.send(handler);
            }
        });
    }
}
