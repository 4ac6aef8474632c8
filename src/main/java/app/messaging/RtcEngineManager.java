/*
 * Wraps one real-time engine for a room: joinChannel creates it on first use together with an
 * event handler, applies audio and video settings and joins the channel, while release tears
 * everything down. Most engine events are logged and re-posted to the main looper, where they
 * reach the single RtcEventListener if one is set; volume reports are first filtered into a list
 * of active speakers. localUid, recorded when the join succeeds, lets those reports replace the
 * local uid 0 with the real id. Calling release leaves the channel, drops pending posts and
 * destroys the engine, so a later joinChannel builds a new one.
 */
package app.messaging;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.obleza.liveroom.App;

import androidx.annotation.NonNull;

import app.device.Logger;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class RtcEngineManager {
    public static final String TAG = "n";

    /**
     * Null until the first joinChannel and again after release; the setters and leaveChannel check
     * for null, so they do nothing before a join.
     */
    public RtcEngine rtcEngine;
    /**
     * Kept so release can unregister it from the engine before destroying it.
     */
    public IRtcEngineEventHandler eventHandler;

    /**
     * Read only inside runnables posted to handler, so listener calls run on the main thread;
     * release clears it first, so events already queued are dropped.
     */
    public RtcEventListener listener;
    public Handler handler;
    /**
     * Set in onJoinChannelSuccess; 0 until then.
     */
    public int localUid;

    /**
     * Used twice in onAudioVolumeIndication: a total volume below 30 drops the whole report, and a
     * speaker counts only with a volume above 30.
     */
    public static final int VOLUME_THRESHOLD = 30;

    public RtcEngineManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void setVideoEnabled(boolean enabled) {
        if (null != rtcEngine) {
            if (enabled) {
                rtcEngine.enableVideo();
            } else {
                rtcEngine.disableVideo();
            }
        }
    }

    /**
     * Order matters: clearing the listener first turns any queued runnable into a no-op, the
     * channel is left before the engine is destroyed, and removeCallbacksAndMessages(null)
     * discards every pending post on this handler.
     */
    public void release() {
        setListener(null);
        leaveChannel();
        handler.removeCallbacksAndMessages(null);
        if (rtcEngine != null) {
            // Beauty effects are switched off with the same options joinChannel switches them on
            // with.
            rtcEngine.setBeautyEffectOptions(false, new BeautyOptions(1, 0.7F, 1.0F, 0.1F));
            if (eventHandler != null) {
                rtcEngine.removeHandler(eventHandler);
                eventHandler = null;
            }
            RtcEngine.destroy();
            // Clearing the field makes the next joinChannel go through creation again, with a new
            // event handler and encoder configuration.
            rtcEngine = null;
        }
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void setListener(RtcEventListener listener) {
        this.listener = listener;
    }


    public void joinChannel(Context context, String appId, String token, String channel, int uid, boolean playWithLocal) {
        try {
            // Only the first join, or the first after release, creates the engine and sets the
            // encoder configuration; later calls reuse it and only reapply the settings below.
            if (rtcEngine == null) {
                rtcEngine = RtcEngine.create(context, appId, eventHandler = new IRtcEngineEventHandler() {
                    @Override
                    public void onAudioRouteChanged(int routing) {
                        super.onAudioRouteChanged(routing);
                        try {
                            AudioManager audioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
                            if (null != audioManager) {
                                boolean support = audioManager.isBluetoothScoAvailableOffCall();
                                Logger.i(TAG, "当前路由为:" + routing + "; support:" + support);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                        Logger.d(TAG, "RtcEngine onJoinChannelSuccess channel: " + channel + ", uid: " + uid + ", elapsed: " + elapsed);
                        // Stored directly rather than inside the posted runnable, so volume
                        // reports that follow can already map uid 0 to it.
                        localUid = uid;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener) {
                                    listener.onJoinSuccess(channel, uid);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUserJoined(int uid, int elapsed) {
                        Logger.d(TAG, "RtcEngine onUserJoined uid: " + uid + ", elapsed: " + elapsed);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener) {
                                    listener.onUserJoined(uid);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUserOffline(int uid, int reason) {
                        Logger.d(TAG, "RtcEngine onUserOffline uid: " + uid + ", reason: " + reason);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener) {
                                    listener.onUserOffline2(uid, reason);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int err) {
                        Logger.d(TAG, "RtcEngine onError err: " + err);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener) {
                                    listener.onError(err);
                                }
                            }
                        });
                    }


                    @Override
                    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                        Logger.d(TAG, "RtcEngine onRemoteVideoStateChanged uid: " + uid + ", state: " + state + ", reason:" + reason);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener) {
                                    // Only these three state and reason pairs reach the listener;
                                    // any other combination is logged and ignored.
                                    if (state == 2 && reason == 0) {
                                        listener.onRemoteVideoPlaying(uid);
                                    } else if (state == 0 && reason == 5) {
                                        listener.onRemoteVideoMuted(uid, true);
                                    } else if (state == 2 && reason == 6) {
                                        listener.onRemoteVideoMuted(uid, false);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, final int totalVolume) {
                        // Example: totalVolume 45 with speakers {uid 0, volume 60} and {uid 17,
                        // volume 20}: the total passes, uid 0 passes and becomes localUid, uid 17
                        // is dropped, so the listener gets [localUid]. A volume of exactly 30
                        // passes the total check but not the per-speaker one.
                        if (speakers.length == 0) {
                            return;
                        }
                        if (totalVolume < VOLUME_THRESHOLD) {
                            return;
                        }
                        // Built here and handed to the main thread whole; nothing touches it after
                        // the post.
                        final List<Integer> speakerUids = new ArrayList<>(speakers.length);
                        for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) {
                            Logger.d(TAG, "RtcEngine onAudioVolumeIndication speaker uid: " + info.uid + ", volume: " + info.volume + ", vad: " + info.vad);
                            int uid;
                            if (info.volume > VOLUME_THRESHOLD) {
                                // uid 0 stands for the local user
                                if (info.uid == 0) {
                                    uid = localUid;
                                } else {
                                    uid = info.uid;
                                }
                                speakerUids.add(uid);
                            }
                        }
                        // Nothing is posted when no speaker is loud enough, so the listener never
                        // gets an empty list.
                        if (speakerUids.isEmpty()) {
                            return;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener) {
                                    listener.onVolumeIndication(speakerUids);
                                }
                            }
                        });
                    }


                    @Override
                    public void onConnectionStateChanged(int state, int reason) {
                        Logger.d(TAG, "RtcEngine onConnectionStateChanged state: " + state + ", reason: " + reason);
                    }


                    @Override
                    public void onTokenPrivilegeWillExpire(String token) {
                        Logger.d(TAG, "RtcEngine onTokenPrivilegeWillExpire token: " + token);
                    }
                });

                // Encoder settings are applied only when the engine is created, not on later
                // joins.
                VideoEncoderConfiguration mVideoConfig = new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_480x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                );
                mVideoConfig.mirrorMode = 1;
                rtcEngine.setVideoEncoderConfiguration(mVideoConfig);
            }
            rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(1, 0.7F, 1.0F, 0.1F));

            rtcEngine.setAudioProfile(3, 3);
            // playWithLocal only switches the video module on or off; local video and local audio
            // capture are both disabled below, so after this call the local user captures neither
            // camera nor microphone.
            if (playWithLocal) {
                rtcEngine.enableVideo();
            } else {
                rtcEngine.disableVideo();
            }
            rtcEngine.enableLocalVideo(false);

            rtcEngine.enableAudio();
            rtcEngine.enableLocalAudio(false);

            // Turns on the volume reports handled by onAudioVolumeIndication; without it that
            // callback does not fire.
            rtcEngine.enableAudioVolumeIndication(500, 3, false);
            // The outcome arrives asynchronously through onJoinChannelSuccess or onError; an
            // exception during setup is only printed, so a failed setup produces no listener
            // callback at all.
            rtcEngine.joinChannel(token, channel, "", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Also called from release; does nothing before the engine exists.
     */
    public void leaveChannel() {
        if (null != rtcEngine) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * Switches the whole audio module, unlike enableLocalAudio in joinChannel, which only stops
     * local capture.
     */
    public void setAudioEnabled(boolean enabled) {
        if (null != rtcEngine) {
            if (enabled) {
                rtcEngine.enableAudio();
            } else {
                rtcEngine.disableAudio();
            }
        }
    }

    /**
     * 监听器
     */
    public interface RtcEventListener {
        void onJoinSuccess(String channel, int uid);

        void onUserJoined(int uid);

        void onUserOffline2(int uid, int reason);

        void onError(int error);

        void onRemoteVideoMuted(int uid, boolean muted);

        void onRemoteVideoPlaying(int uid);


        /**
         * Receives uids already filtered by volume and with uid 0 mapped to localUid; the list is
         * never empty.
         */
        void onVolumeIndication(@NonNull List<Integer> speakerUids);

    }
}
