/*
 * Runs one live room session: a WebSocket carries room commands both ways, an RTM login plus
 * channel join carries peer and channel messages, and an RTC engine is joined only once the server
 * reports the local user as joined or online. Text from any of these sources goes through
 * handleRoomMessage, which parses a command envelope, deserializes its data with the type
 * registered in typeMap, and passes it to a per-command handler that checks stream versions and
 * forwards it to the registered listeners. Seat and user commands go out as JSON envelopes over
 * the socket, while moderation and mode settings use HTTP calls whose failures re-enter the same
 * error path as server error notices. Call connect first and release last; release drops the
 * listeners, cancels pending requests, sends a leave notice and tears down all three clients.
 */
package app.messaging;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.http.body.BodyPositions;
import com.obleza.liveroom.room.bean.ErrorNotifyInfo;
import com.obleza.liveroom.room.bean.GameSeatUpdateInfo;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.MicSeatUpdateInfo;
import com.obleza.liveroom.room.bean.PlayTimeUpdateInfo;
import com.obleza.liveroom.room.bean.PlayUpdateInfo;
import com.obleza.liveroom.room.bean.PlayVideoInfo;
import com.obleza.liveroom.room.bean.QueueMicSeatListUpdateInfo;
import com.obleza.liveroom.room.bean.RoomAttributesUpdateInfo;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.RoomInfo;
import com.obleza.liveroom.room.bean.RoomMessage;
import com.obleza.liveroom.room.bean.RoomMessageInfo;
import com.obleza.liveroom.room.bean.RoomRtcInfo;
import com.obleza.liveroom.room.bean.RoomRtmInfo;
import com.obleza.liveroom.room.bean.SendGiftInfo;
import com.obleza.liveroom.room.bean.UserIdInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.room.bean.UserListUpdateInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import app.device.FastClickUtils;
import app.device.AppPrefs;
import app.device.Logger;
import app.device.UserSession;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Each client created in connect, connectRtm and connectRtc registers this object as its listener,
 * so every transport callback arrives as one of the overrides below.
 */
public class RoomController implements WebSocketClient.WebSocketListener,
        RtmManager.PeerListener, RtmManager.ChannelListener, RtcEngineManager.RtcEventListener {
    public static final String TAG = "RoomController";
    public static final String APP_ID = "YOUR_AGORA_APP_ID";
    /**
     * Shared by the parse path and every outgoing envelope; the types used for parsing come from
     * typeMap.
     */
    public final Gson gson = new Gson();
    /**
     * Set in connect to the application context, so keeping it for the whole session does not hold
     * on to an Activity.
     */
    public Context context;
    /**
     * The local user. Its id is the RTM login id and the RTC uid, and onUserJoin and
     * onUserOnlineUpdate compare against it to decide when to join RTC.
     */
    public UserInfo user;
    /**
     * Holds the room, RTM and RTC connection data; connectRtm and connectRtc read their tokens and
     * channel ids from it.
     */
    public RoomConnectInfo roomConnectInfo;
    public WebSocketClient wsClient;
    public RtmManager rtmClient;
    public RtcEngineManager rtcClient;
    /**
     * Receives parsed room events, socket state changes and error notices.
     */
    public RoomCallbacks.RoomEventListener listener;
    /**
     * Despite its name, this holds the LifecycleListener: it is told when the RTM channel join
     * succeeds, and when the login or the join fails.
     */
    public RoomCallbacks.LifecycleListener seatListener;
    /**
     * Holds the SeatEventListener, which receives the RTC engine events forwarded by the
     * RtcEventListener overrides.
     */
    public RoomCallbacks.SeatEventListener controlListener;

    /**
     * Last version seen for each versioned stream. Zero means nothing has been seen yet, which
     * turns the gap check off so the first update only sets the baseline. The user list, user
     * attribute, join and leave handlers all share userListVersion.
     */
    public int userListVersion;
    public int roomAttributesVersion;
    public int micSeatVersion;
    public int queueMicSeatVersion;
    public int gameSeatVersion;

    /**
     * Set true only by onJoinSuccess; every RTC control method below does nothing until then.
     */
    public boolean joined;
    /**
     * These flags record the outcome of the last enableLocalVideo or enableLocalAudio call, not
     * state the engine reports later.
     */
    public boolean localVideoEnabled;
    public boolean localAudioEnabled;

    /**
     * Latest request for each HTTP action. Each action cancels the previous call of its kind
     * before storing a new one, and release cancels all of them.
     */
    public Call<ApiResult<ApiNoData>> closeMicSeatCall;
    public Call<ApiResult<ApiNoData>> openMicSeatCall;
    public Call<ApiResult<ApiNoData>> lockMicSeatCall;
    public Call<ApiResult<ApiNoData>> unlockMicSeatCall;
    public Call<ApiResult<ApiNoData>> addAdminCall;
    public Call<ApiResult<ApiNoData>> removeAdminCall;
    public Call<ApiResult<ApiNoData>> disableUserChatCall;
    public Call<ApiResult<ApiNoData>> enableUserChatCall;
    public Call<ApiResult<ApiNoData>> setVideoSeatCall;
    public Call<ApiResult<ApiNoData>> setPublicScreenCall;
    public Call<ApiResult<ApiNoData>> openGiftCounterCall;
    public Call<ApiResult<ApiNoData>> closeGiftCounterCall;
    public Call<ApiResult<ApiNoData>> setPlayChatCall;
    public Call<ApiResult<ApiNoData>> setPlayGameCall;
    public Call<ApiResult<ApiNoData>> setPlayZennoRioCall;
    public Call<ApiResult<ApiNoData>> setPlayVideoCall;

    /**
     * Sent over the socket by release, just before the socket is destroyed.
     */
    public static final String LEAVE = "leave";
    /**
     * Source labels, used only in the log line of handleRoomMessage.
     */
    public static final String WEB_SOCKET = "webSocket";
    public static final String RTM_CHANNEL = "rtmChannel";
    public static final String RTM_PEER = "rtmPeer";

    // 基础通知
    public static final String ON_USER_LIST_UPDATE = "onUserListUpdate";
    public static final String ON_USER_ATTRIBUTES_UPDATE = "onUserAttributesUpdate";
    public static final String ON_ROOM_ATTRIBUTES_UPDATE = "onRoomAttributesUpdate";
    public static final String ON_MIC_SEAT_UPDATE = "onMicSeatUpdate";
    public static final String ON_QUEUE_MIC_SEAT_UPDATE = "onQueueMicSeatUpdate";
    public static final String ON_GAME_SEAT_UPDATE = "onGameSeatUpdate";
    public static final String ON_PLAY_UPDATE = "onPlayUpdate";
    public static final String ON_PLAY_TIME_UPDATE = "onPlayTimeUpdate";
    public static final String ON_PLAY_VIDEO_UPDATE = "onPlayVideoUpdate";

    // 用户进出主事件
    public static final String ON_USER_JOIN = "onUserJoin";
    public static final String ON_USER_LEAVE = "onUserLeave";

    // 错误主事件
    public static final String ON_ERROR_NOTIFY = "onErrorNotify";

    // 用户进出次事件
    public static final String ON_KICK = "onKick";
    public static final String ON_BAN = "onBan";

    // 礼物主事件
    public static final String ON_SEND_GIFT = "onSendGift";

    // 房间消息主事件
    public static final String ON_MESSAGE = "onMessage";

    // 礼物计数器事件
    public static final String ON_OPEN_GIFT_COUNTER = "onOpenGiftCounter";
    public static final String ON_CLOSE_GIFT_COUNTER = "onCloseGiftCounter";
    public static final String ON_GIFT_COUNTER_UPDATE = "onGiftCounterUpdate";

    /**
     * Online and offline notices carry a UserInfo; an online notice for the local user also starts
     * the RTC join.
     */
    public static final String ON_USER_ONLINE = "onUserOnline";
    public static final String ON_USER_OFFLINE = "onUserOffline";

    // 同步
    public static final String SYNC = "sync";

    //发送消息
    public static final String SEND_MESSAGE = "sendMessage";

    // 同步次事件
    public static final String USER_LIST_SYNC = "userListSync";
    /**
     * Sync requests go out tagged SYNC, and updates tagged SYNC skip the version gap check, so a
     * sync reply cannot trigger another sync request.
     */
    public static final String ROOM_ATTRIBUTES_SYNC = "roomAttributesSync";
    public static final String MIC_SEAT_SYNC = "micSeatSync";
    public static final String QUEUE_MIC_SEAT_SYNC = "queueMicSeatSync";
    public static final String GAME_SEAT_SYNC = "gameSeatSync";

    // 麦位次事件
    public static final String UP_MIC_SEAT_SELF = "upMicSeatSelf";
    public static final String DOWN_MIC_SEAT_SELF = "downMicSeatSelf";
    public static final String JOIN_QUEUE_MIC_SEAT = "joinQueueMicSeat";
    public static final String LEAVE_QUEUE_MIC_SEAT = "leaveQueueMicSeat";
    public static final String UP_MIC_SEAT = "upMicSeat";
    public static final String ACCEPT_UP_MIC_SEAT = "acceptUpMicSeat";
    public static final String DOWN_MIC_SEAT = "downMicSeat";

    public static final String LOCK_MIC_SEAT = "lockMicSeat";
    public static final String UNLOCK_MIC_SEAT = "unlockMicSeat";
    public static final String CLOSE_MIC_SEAT = "closeMicSeat";
    public static final String OPEN_MIC_SEAT = "openMicSeat";

    // 用户管理次事件
    public static final String KICK_USER = "kickUser";
    public static final String SWAP_MIC_SEAT = "swapMicSeat";
    // 关闭、开启公屏
    public static final String DISABLE_USER_CHAT = "disableUserChat";
    public static final String ENABLE_USER_CHAT = "enableUserChat";

    public static final String REPORT_CLOUD_GAME_SESSION = "reportZennoRioSession";
    public static final String GRANT_CONTROL_CLOUD_GAME = "grantControlZennoRio";
    public static final String REVOKE_CONTROL_CLOUD_GAME = "revokeControlZennoRio";

    public static final String SET_PLAY_GAME = "setPlayGame";
    public static final String SET_PLAY_CHAT = "setPlayChat";
    public static final String SYNC_PLAY_VIDEO = "syncPlayVideo";
    public static final String SET_VIDEO_PROGRESS = "setVideoProgress";
    public static final String SET_PLAY_VIDEO = "setPlayVideo";

    /**
     * Maps each incoming command to the type its data field is parsed into. The two gift counter
     * toggle commands have no entry because their handlers never read the payload.
     */
    public Map<String, Type> typeMap = new HashMap<>();

    public RoomController() {
        // ON_USER_ATTRIBUTES_UPDATE reuses UserListUpdateInfo, so user list and attribute updates
        // share one payload shape and one version counter.
        typeMap.put(ON_USER_LIST_UPDATE, UserListUpdateInfo.class);
        typeMap.put(ON_USER_ATTRIBUTES_UPDATE, UserListUpdateInfo.class);
        typeMap.put(ON_ROOM_ATTRIBUTES_UPDATE, RoomAttributesUpdateInfo.class);
        typeMap.put(ON_MIC_SEAT_UPDATE, MicSeatUpdateInfo.class);
        typeMap.put(ON_QUEUE_MIC_SEAT_UPDATE, QueueMicSeatListUpdateInfo.class);
        typeMap.put(ON_GAME_SEAT_UPDATE, GameSeatUpdateInfo.class);
        typeMap.put(ON_PLAY_UPDATE, PlayUpdateInfo.class);
        typeMap.put(ON_PLAY_TIME_UPDATE, PlayTimeUpdateInfo.class);
        typeMap.put(ON_PLAY_VIDEO_UPDATE, PlayVideoInfo.class);
        typeMap.put(ON_USER_JOIN, UserInfo.class);
        typeMap.put(ON_USER_ONLINE, UserInfo.class);
        typeMap.put(ON_USER_OFFLINE, UserInfo.class);
        typeMap.put(ON_USER_LEAVE, UserInfo.class);
        typeMap.put(ON_ERROR_NOTIFY, ErrorNotifyInfo.class);
        typeMap.put(ON_KICK, UserInfo.class);
        typeMap.put(ON_BAN, UserInfo.class);
        typeMap.put(ON_SEND_GIFT, SendGiftInfo.class);
        typeMap.put(ON_MESSAGE, RoomMessage.class);
        // A TypeToken keeps the Map's key and value types, which a plain Class would lose to
        // erasure, so Gson yields Integer values instead of its default Double for numbers.
        typeMap.put(ON_GIFT_COUNTER_UPDATE, new TypeToken<Map<String, Integer>>(){}.getType());
    }

    public void setListener(RoomCallbacks.RoomEventListener listener) {
        this.listener = listener;
    }

    /**
     * Called first in release, so callbacks that fire while the clients shut down find no listener
     * and go nowhere.
     */
    private void clearListeners() {
        if (listener != null) {
            listener = null;
        }
        if (seatListener != null) {
            seatListener = null;
        }
        if (controlListener != null) {
            controlListener = null;
        }
    }

    public void setSeatListener(RoomCallbacks.LifecycleListener seatListener) {
        this.seatListener = seatListener;
    }

    /**
     * Stores the SeatEventListener into controlListener, the target for RTC engine events.
     */
    public void setControlListener(RoomCallbacks.SeatEventListener seatListener) {
        this.controlListener = seatListener;
    }

    /**
     * Does nothing if the context, the connect info or its room is missing. The socket is created
     * first, and the session key is stored only when connect reports success; RTM is started in
     * either case. RTC is not started here: it waits until the server reports the local user
     * through onUserJoin or onUserOnlineUpdate.
     */
    public void connect(Context context, RoomConnectInfo connectInfo, UserInfo user) {
        if (context == null || connectInfo == null) {
            return;
        }
        RoomInfo room = connectInfo.getRoom();
        if (room == null) {
            return;
        }

        this.context = context.getApplicationContext();
        this.roomConnectInfo = connectInfo;
        this.user = user;

        wsClient = new WebSocketClient();
        wsClient.setListener(this);
        // If connect returns false, wsClient stays set, so release still reaches it.
        if (wsClient.connect(room.getWsUrl())) {
            UserSession.getInstance().setSessionKey(room.getSessionId());
        }
        connectRtm();
    }

    /**
     * Runs at most once per client lifetime: a non-null rtmClient means it has already started,
     * and only release clears it. If context, connect info, user or RTM info is missing, it
     * returns without doing anything. Login and channel join are chained; a failure at either step
     * reports onRoomExited, and only a successful join reports onRoomEntered.
     */
    private void connectRtm() {
        if (rtmClient != null) {
            return;
        }
        if (context == null || roomConnectInfo == null || user == null) {
            return;
        }
        RoomRtmInfo rtmInfo = roomConnectInfo.getRoomRtm();
        if (rtmInfo == null) {
            return;
        }
        rtmClient = new RtmManager();
        rtmClient.setPeerListener(this);
        rtmClient.setChannelListener(this);
        // The user id is sent as a decimal string, the same form sendRoomRtmPeerMessage uses for
        // peer ids.
        rtmClient.login(context, APP_ID, rtmInfo.getToken(), String.valueOf(user.getId()), new RtmManager.LoginCallback() {
            @Override
            public void onSuccess() {
                RtmManager rtm = getRtmClient(RoomController.this);
                // The login can answer after release, which drops the client.
                if (rtm == null) {
                    return;
                }
                rtm.joinChannel(rtmInfo.getChannelId(), new RtmManager.JoinCallback() {
                    @Override
                    public void onSuccess() {
                        if (getSeatListener(RoomController.this) != null) {
                            getSeatListener(RoomController.this).onRoomEntered();
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        if (getSeatListener(RoomController.this) != null) {
                            getSeatListener(RoomController.this).onRoomExited();
                        }
                    }
                });

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (getSeatListener(RoomController.this) != null) {
                    getSeatListener(RoomController.this).onRoomExited();
                }
            }
        });
    }

    /**
     * Guarded like connectRtm: a second join or online notice for the local user finds rtcClient
     * set and returns. The RTC uid is the numeric user id. joined stays false until onJoinSuccess
     * arrives, so the engine controls stay inert until then.
     */
    private void connectRtc() {
        if (rtcClient != null) {
            return;
        }
        if (context == null || roomConnectInfo == null || user == null) {
            return;
        }
        RoomRtcInfo rtcInfo = roomConnectInfo.getRoomRtc();
        if (rtcInfo == null) {
            return;
        }

        rtcClient = new RtcEngineManager();
        rtcClient.setListener(this);
        rtcClient.joinChannel(context, APP_ID, rtcInfo.getToken(),
                rtcInfo.getChannelId(), user.getId(), true);
    }

    /**
     * Order matters here. Listeners are cleared first, so cancelled requests and shutting-down
     * clients notify no one. Requests are cancelled next. LEAVE goes out while the socket still
     * exists, and then each client is released and its field cleared, so a later connect starts
     * fresh clients.
     */
    public void release() {
        clearListeners();

        cancelCall(closeMicSeatCall);
        cancelCall(openMicSeatCall);
        cancelCall(lockMicSeatCall);
        cancelCall(unlockMicSeatCall);
        cancelCall(addAdminCall);
        cancelCall(removeAdminCall);
        cancelCall(disableUserChatCall);
        cancelCall(enableUserChatCall);
        cancelCall(setVideoSeatCall);
        cancelCall(setPublicScreenCall);
        cancelCall(openGiftCounterCall);
        cancelCall(closeGiftCounterCall);
        cancelCall(setPlayChatCall);
        cancelCall(setPlayGameCall);
        cancelCall(setPlayZennoRioCall);
        cancelCall(setPlayVideoCall);

        if (wsClient != null) {
            // sendRoomMessage needs wsClient to be non-null, so the leave notice has to be sent
            // before the field is cleared.
            sendRoomMessage(new RoomMessageInfo(LEAVE, null, null));
            wsClient.destroy();
            wsClient = null;
        }

        if (rtmClient != null) {
            // Clearing rtmClient is what a login callback still in flight checks before it tries
            // to join the channel.
            rtmClient.release();
            rtmClient = null;
        }

        if (rtcClient != null) {
            rtcClient.release();
            rtcClient = null;
        }
    }

    @Override
    public void onConnected() {
        // Once the socket is up, the room listener is asked to refresh.
        if (listener != null) {
            listener.onRefreshRequested();
        }
    }

    @Override
    public void onMessage(String text) {
        // Socket text carries no sender id; only RTM peer messages pass one.
        handleRoomMessage(text, null, WEB_SOCKET);
    }

    @Override
    public void onClosing(int code, String reason) {
        // WebSocketClient passes on either onClosing (the room closed the socket) or onClosed,
        // never both, so both end the room the same way.
        if (listener != null) {
            listener.onSocketClosed(code, reason);
        }
    }

    @Override
    public void onClosed(int code, String reason) {
        if (listener != null) {
            listener.onSocketClosed(code, reason);
        }
    }

    @Override
    public void onConnectFailed() {
        if (listener != null) {
            // A failed connect resets the listener's state and does not report a socket close.
            listener.onStateReset();
        }
    }

    @Override
    public void onPeerMessageReceived(RtmMessage message, String userId) {
        if (message != null) {
            // The RTM peer id is used only for logging; handlers take the sender from the
            // envelope's fromUser.
            handleRoomMessage(message.getText(), userId, RTM_PEER);
        }
    }

    @Override
    public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
        if (message != null) {
            // Channel messages are parsed exactly like socket text, so the same command can arrive
            // over either transport.
            handleRoomMessage(message.getText(), null, RTM_CHANNEL);
        }
    }

    @Override
    public void onMemberCountUpdated(int memberCount) {

    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {

    }

    @Override
    public void onMemberJoined(RtmChannelMember member) {

    }

    @Override
    public void onMemberLeft(RtmChannelMember member) {

    }

    @Override
    public void onJoinSuccess(String channel, int uid) {
        // The only place joined becomes true; the channel name and uid are not used.
        joined = true;
        if (controlListener != null) {
            controlListener.onRtcJoined();
        }
    }

    @Override
    public void onUserJoined(int uid) {
        if (controlListener != null) {
            controlListener.onRemoteUserJoined(uid);
        }
    }

    @Override
    public void onRemoteVideoPlaying(int uid) {
        if (controlListener != null) {
            controlListener.onSeatVideoReady(uid);
        }
    }

    /**
     * 远端用户离开当前频道回调。
     *
     * @param uid 离开频道的远端用户的用户 ID。
     * @param reason 离开原因。
     */
    @Override
    public void onUserOffline2(int uid, int reason) {
        if (controlListener != null) {
            controlListener.onRemoteUserLeft(uid);
        }
    }

    @Override
    public void onError(int err) {
        if (controlListener != null) {
            controlListener.onRtcError(err);
        }
    }

    @Override
    public void onVolumeIndication(@NonNull List<Integer> list) {
        if (controlListener != null) {
            // The list is passed on unchanged; its contents come from RtcEngineManager.
            controlListener.onSpeakersChanged(list);
        }
    }

    @Override
    public void onRemoteVideoMuted(int uid, boolean muted) {
        if (controlListener != null) {
            controlListener.onRemoteVideoMuted(uid, muted);
        }
    }

    public RtcEngine getRtcEngine() {
        // Null before the RTC join starts and after release.
        return rtcClient != null ? rtcClient.getRtcEngine() : null;
    }

    public void muteRemoteAudio(int uid, boolean muted) {
        // Like the other engine controls, this silently does nothing before onJoinSuccess, after
        // release, or when the manager has no engine.
        if (rtcClient != null && joined) {
            RtcEngine engine = rtcClient.getRtcEngine();
            if (engine == null) {
                return;
            }
            engine.muteRemoteAudioStream(uid, muted);
        }
    }

    public void muteLocalAudio(boolean muted) {
        if (rtcClient != null && joined) {
            RtcEngine engine = rtcClient.getRtcEngine();
            if (engine == null) {
                return;
            }
            engine.muteLocalAudioStream(muted);
        }
    }

    public void muteLocalVideo(boolean muted) {
        if (rtcClient != null && joined) {
            RtcEngine engine = rtcClient.getRtcEngine();
            if (engine == null) {
                return;
            }
            engine.muteLocalVideoStream(muted);
        }
    }

    public void setPlaybackMuted(boolean muted) {
        if (rtcClient != null && joined) {
            RtcEngine engine = rtcClient.getRtcEngine();
            if (engine == null) {
                return;
            }
            // Muting sets the playback signal volume to 0; unmuting always sets 100 and does not
            // restore any other earlier level.
            engine.adjustPlaybackSignalVolume(muted ? 0 : 100);
        }
    }

    public void setMusicMuted(boolean muted) {
         if (muted) {
             // 恢复
             int volume = AppPrefs.getInstance(context).getInt("musicVolume", 0);
             FastClickUtils.setVolume(context, volume, 2);
         } else {
             // 关闭
             int volume = FastClickUtils.getVolume(context, 2);

             AppPrefs.getInstance(context).putInt("musicVolume", volume);
             FastClickUtils.setVolume(context, 0, 2);
         }
    }

    /**
     * Enables or disables the local video capture.
     */
    public void enableLocalVideo(boolean restart) {
        // With restart true, the flag becomes true only when the engine returns 0, meaning the
        // call succeeded. With false, the flag is cleared whatever the engine returns. Before
        // joining, neither the engine nor the flag changes.
        if (rtcClient != null && joined) {
            RtcEngine engine = rtcClient.getRtcEngine();
            if (engine == null) {
                return;
            }
            if (restart) {
                localVideoEnabled = engine.enableLocalVideo(true) == 0;
            } else {
                engine.enableLocalVideo(false);
                localVideoEnabled = false;
            }
        }
    }

    /**
     * Opens or closes the local audio capture.
     */
    public void enableLocalAudio(boolean enabled) {
        // Same pattern as enableLocalVideo: enabling sets the flag from a 0 return code, and
        // disabling always clears it.
        if (rtcClient != null && joined) {
            RtcEngine engine = rtcClient.getRtcEngine();
            if (engine == null) {
                return;
            }
            if (enabled) {
                localAudioEnabled = engine.enableLocalAudio(true) == 0;
            } else {
                engine.enableLocalAudio(false);
                localAudioEnabled = false;
            }
        }
    }

    public boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setWsMuted(int debug) {
        if (wsClient != null) {
            // Any nonzero argument turns the socket's auto reconnect on and zero turns it off;
            // without a socket this does nothing.
            wsClient.setAutoReconnect(debug != 0);
        }
    }

    /**
     * 房间消息处理
     *
     * @param message 消息
     */
    private void handleRoomMessage(String message, String from, String source) {
        // Every transport feeds this one method. The envelope's cmd selects the case and typeMap
        // supplies the data type, so a new incoming command needs a constant, a typeMap entry and
        // a case here. Unknown commands match no case and have no effect. Any exception, whether
        // from parsing, a missing cmd or a handler reading a missing payload, is caught and
        // printed, so one bad message does not stop later ones.
        Logger.log(TAG, "onRoomMessageReceived from: " + source + ", userId: " + from + ", message: " + message);
        try {
            RoomMessageInfo data = gson.fromJson(message, RoomMessageInfo.class);
            UserInfo sender = data.getFromUser();
            String cmd = data.getCmd();
            String tag = data.getTag();
            JsonElement msg = data.getData();
            // A switch on a null String throws NullPointerException, which the catch below
            // absorbs.
            switch (cmd) {
                case ON_USER_LIST_UPDATE:
                    // Gson's generic return is assigned to the handler's parameter type, so a
                    // typeMap entry that does not match the handler would surface as a
                    // ClassCastException inside this try.
                    onUserListUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_USER_ATTRIBUTES_UPDATE:
                    onUserAttributesUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag, sender);
                    break;
                case ON_ROOM_ATTRIBUTES_UPDATE:
                    onRoomAttributesUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag, sender);
                    break;
                case ON_MIC_SEAT_UPDATE:
                    onMicSeatUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag, sender);
                    break;
                case ON_QUEUE_MIC_SEAT_UPDATE:
                    onQueueMicSeatUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_GAME_SEAT_UPDATE:
                    onGameSeatUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_PLAY_UPDATE:
                    onPlayUpdate(gson.fromJson(msg, typeMap.get(cmd)), sender);
                    break;
                case ON_PLAY_TIME_UPDATE:
                    onPlayTimeUpdate(gson.fromJson(msg, typeMap.get(cmd)), sender);
                    break;
                case ON_PLAY_VIDEO_UPDATE:
                    onPlayVideoUpdate(gson.fromJson(msg, typeMap.get(cmd)), sender);
                    break;
                case ON_USER_JOIN:
                    onUserJoin(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_USER_ONLINE:
                    onUserOnlineUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_USER_OFFLINE:
                    onUserOffline(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_USER_LEAVE:
                    onUserLeaveUpdate(gson.fromJson(msg, typeMap.get(cmd)), tag);
                    break;
                case ON_ERROR_NOTIFY:
                    onErrorNotify(gson.fromJson(msg, typeMap.get(cmd)));
                    break;
                case ON_KICK:
                    onKickUser(gson.fromJson(msg, typeMap.get(cmd)), sender);
                    break;
                case ON_BAN:
                    onBan(gson.fromJson(msg, typeMap.get(cmd)));
                    break;
                case ON_SEND_GIFT:
                    onSendGift(gson.fromJson(msg, typeMap.get(cmd)), tag, sender);
                    break;
                case ON_MESSAGE:
                    onRoomMessage(gson.fromJson(msg, typeMap.get(cmd)), sender);
                    break;
                case ON_OPEN_GIFT_COUNTER:
                    // The toggle commands do not read the payload; only the direction and the
                    // sender are passed on.
                    onGiftCounterToggle(true, sender);
                    break;
                case ON_CLOSE_GIFT_COUNTER:
                    onGiftCounterToggle(false, sender);
                    break;
                case ON_GIFT_COUNTER_UPDATE:
                    onGiftCounterUpdate(gson.fromJson(msg, typeMap.get(cmd)), sender);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRoomMessage(RoomMessageInfo data) {
        // Without a socket, as before connect or after release, the message is dropped silently.
        // The send result is only logged, so callers never learn that a send failed.
        if (wsClient != null && data != null) {
            String message = gson.toJson(data);
            Logger.log(TAG, "sendRoomMessage result: " + wsClient.sendMessage(message) + ", message: " + message);
        }
    }

    private void sendRoomRtmPeerMessage(RoomMessageInfo data, int to, RtmManager.Callback<Void> callback) {
        // Sends the same envelope format over RTM to one peer, using the decimal user id as the
        // peer id. Without an RTM client nothing is sent and the callback is never invoked.
        if (rtmClient != null) {
            String message = gson.toJson(data);
            rtmClient.sendPeerMessage(String.valueOf(to), message, callback);
            Logger.log(TAG, "sendRoomRtmPeerMessage message: " + message);
        }
    }

    // 获取RTM管理
    public static RtmManager getRtmClient(RoomController model) {
        // Read by the RTM login callback so that it sees the current client, which release may
        // already have cleared.
        return model.rtmClient;
    }

    // 获取接口回调操作
    public static RoomCallbacks.LifecycleListener getSeatListener(RoomController model) {
        // Read again in every RTM callback, so a listener cleared by release is not called.
        return model.seatListener;
    }

    public static void sendErrorNotify(RoomController model, ErrorNotifyInfo data) {
        // Lets the HTTP callbacks report failures through the same path as a server
        // ON_ERROR_NOTIFY, which ends in listener.onErrorNotify.
        model.onErrorNotify(data);
    }

    // 取消执行
    private void cancelCall(Call<?> call) {
        // Accepts null and skips calls that are already cancelled, so release can pass fields that
        // were never used.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * 收到房间消息
     */
    private void onRoomMessage(RoomMessage data, UserInfo from) {
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onRoomMessage(data, from);
        }
    }

    /**
     * 收到用户进出更新
     */
    private void onUserListUpdate(UserListUpdateInfo data, String tag) {
        // An update without a list is dropped before its version is recorded.
        if (data.getUserList() == null) {
            return;
        }
        // Gap check shared by the versioned handlers. With userListVersion at 5, an update at 6 is
        // in order, while an update at 7 means at least one was missed, so a USER_LIST_SYNC
        // request goes out. The new version is stored either way, so an older value such as 3 also
        // becomes current, and the update is delivered even when a sync is requested.
        int version = data.getVersion();
        if (userListVersion > 0 && version > (userListVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onUserListUpdate curVersion: " + userListVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(USER_LIST_SYNC, SYNC, null));
        }
        userListVersion = version;

        if (listener != null) {
            listener.onOnlineUsersUpdated(data.getUserList());
        }

    }

    /**
     * 收到用户属性更新
     */
    private void onUserAttributesUpdate(UserListUpdateInfo data, String tag, UserInfo from) {
        // Shares userListVersion with the user list, join and leave updates, so any of them can
        // reveal a gap in the others' sequence. Unlike onUserListUpdate, this also passes the
        // sender.
        if (data.getUserList() == null) {
            return;
        }
        int version = data.getVersion();
        if (userListVersion > 0 && version > (userListVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onUserAttributesUpdate curVersion: " + userListVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(USER_LIST_SYNC, SYNC, null));
        }
        userListVersion = version;

        if (listener != null) {
            listener.onUserListUpdated(data.getUserList(), from);
        }
    }

    /**
     * 收到房间属性更新
     */
    private void onRoomAttributesUpdate(RoomAttributesUpdateInfo data, String tag, UserInfo from) {
        // Same gap check as onUserListUpdate, on its own counter, and it asks for
        // ROOM_ATTRIBUTES_SYNC; the sender is passed along.
        if (data.getRoomAttributes() == null) {
            return;
        }
        int version = data.getVersion();
        if (roomAttributesVersion > 0 && version > (roomAttributesVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onRoomAttributesUpdate curVersion: " + roomAttributesVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(ROOM_ATTRIBUTES_SYNC, SYNC, null));
        }
        roomAttributesVersion = version;

        if (listener != null) {
            listener.onRoomAttributesChanged(data.getRoomAttributes(), from);
        }
    }

    /**
     * 收到麦位更新
     */
    private void onMicSeatUpdate(MicSeatUpdateInfo data, String tag, UserInfo from) {
        // Same gap check on micSeatVersion. The tag is passed through as well, so the listener can
        // tell a SYNC-tagged reply from a live change.
        if (data.getMicSeatList() == null) {
            return;
        }
        int version = data.getVersion();
        if (micSeatVersion > 0 && version > (micSeatVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onMicSeatUpdate curVersion: " + micSeatVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(MIC_SEAT_SYNC, SYNC, null));
        }
        micSeatVersion = version;

        if (listener != null) {
            listener.onMicSeatsUpdated(data.getMicSeatList(), tag, from);
        }
    }

    /**
     * 收到排麦列表更新
     */
    private void onQueueMicSeatUpdate(QueueMicSeatListUpdateInfo data, String tag) {
        // Same pattern for the seat queue, whose payload is a list of user ids.
        if (data.getUserIds() == null) {
            return;
        }
        int version = data.getVersion();
        if (queueMicSeatVersion > 0 && version > (queueMicSeatVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onQueueMicSeatListUpdate curVersion: " + queueMicSeatVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(QUEUE_MIC_SEAT_SYNC, SYNC, null));
        }
        queueMicSeatVersion = version;

        if (listener != null) {
            listener.onSeatQueueUpdated(data.getUserIds());
        }

    }

    /**
     * 收到游戏麦位更新
     */
    private void onGameSeatUpdate(GameSeatUpdateInfo data, String tag) {
        // Same gap check on gameSeatVersion, but without the log line.
        if (data.getGameSeatList() == null) {
            return;
        }
        int version = data.getVersion();
        if (gameSeatVersion > 0 && version > (gameSeatVersion + 1) && !SYNC.equals(tag)) {
            sendRoomMessage(new RoomMessageInfo(GAME_SEAT_SYNC, SYNC, null));
        }
        gameSeatVersion = version;

        if (listener != null) {
            listener.onGameSeatsUpdated(data.getGameSeatList());
        }
    }

    /**
     * 收到播放状态更新
     */
    private void onPlayUpdate(PlayUpdateInfo data, UserInfo from) {
        // Play, play time and play video updates carry no version and are forwarded as they
        // arrive, provided the payload parsed.
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onPlayUpdated(data, from);
        }
    }

    /**
     * 收到播放时间线更新
     */
    private void onPlayTimeUpdate(PlayTimeUpdateInfo data, UserInfo from) {
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onPlayTimeUpdated(data, from);
        }
    }

    /**
     * 收到播放视频操作
     */
    private void onPlayVideoUpdate(PlayVideoInfo data, UserInfo from) {
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onPlayVideoReceived(data, from);
        }
    }

    /**
     * 收到用户进入事件
     */
    private void onUserJoin(UserInfo data, String tag) {
        // Join notices carry the user list version inside the UserInfo and advance the shared
        // userListVersion. When the joined user is the local user, the RTC join starts here,
        // before the listener hears of the join.
        if (data == null) {
            return;
        }

        int version = data.getUserListVersion();
        if (userListVersion > 0 && version > (userListVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onUserJoin curVersion: " + userListVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(USER_LIST_SYNC, SYNC, null));
        }
        userListVersion = version;

        // 连接
        if (user != null && user.getId() == data.getId()) {
            connectRtc();
        }

        if (listener != null) {
            listener.onUserJoined(data);
        }

    }

    /**
     * 上坐
     */
    public void upMicSeat(int index, int hinId) {
        // Fire and forget: nothing is returned, and a failed send is only logged. Unlike
        // upMicSeatSelf, the payload carries hinId in addition to the seat index.
        MicSeatInfo data = new MicSeatInfo(index, hinId);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(UP_MIC_SEAT, null, msg));
    }

    /**
     * 收到用户上线事件
     */
    private void onUserOnlineUpdate(UserInfo data, String tag) {
        // Only starts RTC for the local user; it neither touches versions nor notifies listeners.
        if (data == null) {
            return;
        }
        if (user != null && user.getId() == data.getId()) {
            connectRtc();
        }
    }

    private void onUserOffline(UserInfo data, String tag) {
    }

    /**
     * 收到用户离开事件
     */
    private void onUserLeaveUpdate(UserInfo data, String tag) {
        // Same version handling as onUserJoin, without starting or stopping RTC.
        if (data == null) {
            return;
        }

        int version = data.getUserListVersion();
        if (userListVersion > 0 && version > (userListVersion + 1) && !SYNC.equals(tag)) {
            Logger.log(TAG, "onUserJoin curVersion: " + userListVersion + " updateVersion: " + version + " need sync");
            sendRoomMessage(new RoomMessageInfo(USER_LIST_SYNC, SYNC, null));
        }
        userListVersion = version;

        if (listener != null) {
            listener.onUserLeft(data);
        }
    }

    private void onErrorNotify(ErrorNotifyInfo data) {
        // Both server error notices and HTTP failures arrive here; without a listener nothing is
        // reported.
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onErrorNotify(data.getErrorCode(), data.getErrorMsg());
        }
    }

    /**
     * 收到踢出更新
     */
    private void onKickUser(UserInfo data, UserInfo from) {
        if (data == null) {
            return;
        }
        if (listener != null) {
            // from is the envelope sender, passed alongside the kicked user.
            listener.onUserKicked(data, from);
        }
    }


    /**
     * 收到封禁更新
     */
    private void onBan(UserInfo data) {
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onUserBanned(data);
        }
    }

    /**
     * 收到赠送礼物更新
     */
    private void onSendGift(SendGiftInfo data, String tag, UserInfo from) {
        // Unlike the other handlers, this one also drops the event when the envelope has no
        // sender.
        if (data == null || from == null) {
            return;
        }

        if (listener != null) {
            listener.onGiftSent(data, tag, from);
        }
    }

    /**
     * 切换礼物计数器
     */
    private void onGiftCounterToggle(boolean on, UserInfo from) {
        if (listener != null) {
            listener.onGiftCounterToggled(on, from);
        }
    }

    /**
     * 礼物计数更新
     */
    private void onGiftCounterUpdate(Map<String, Integer> data, UserInfo from) {
        if (data == null) {
            return;
        }
        if (listener != null) {
            listener.onGiftCountsUpdated(data, from);
        }
    }

    /**
     * 发送房间消息
     */
    public void sendMessage(String message, String user) {
        // Wraps the text and the user string into a RoomMessage payload under SEND_MESSAGE; the
        // envelope carries no tag.
        JsonElement msg = gson.toJsonTree(new RoomMessage(message, user));
        sendRoomMessage(new RoomMessageInfo(SEND_MESSAGE, null, msg));
    }

    /**
     * 下坐
     */
    public void downMicSeatSelf(int index) {
        // Uses the one-argument MicSeatInfo, so only the seat index is sent.
        MicSeatInfo data = new MicSeatInfo(index);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(DOWN_MIC_SEAT_SELF, null, msg));
    }

    /**
     * 上坐
     */
    public void upMicSeatSelf(int index) {
        MicSeatInfo data = new MicSeatInfo(index);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(UP_MIC_SEAT_SELF, null, msg));
    }

    public void acceptUpMicSeat(int index) {
        // Sends only the seat index, under ACCEPT_UP_MIC_SEAT.
        MicSeatInfo data = new MicSeatInfo(index);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(ACCEPT_UP_MIC_SEAT, null, msg));
    }

    /**
     * 下坐
     */
    public void downMicSeat(int index, int hinId) {
        // Like upMicSeat, the payload carries both the seat index and hinId.
        MicSeatInfo data = new MicSeatInfo(index, hinId);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(DOWN_MIC_SEAT, null, msg));
    }

    /**
     * 加入排麦
     */
    public void joinQueueMicSeat() {
        // Sends the bare command, with no tag and no data.
        sendRoomMessage(new RoomMessageInfo(JOIN_QUEUE_MIC_SEAT, null, null));
    }

    /**
     * 踢出用户
     */
    public void kickUser(int userId) {
        // The payload is a UserIdInfo holding only the target id.
        UserIdInfo data = new UserIdInfo(userId);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(KICK_USER, null, msg));
    }

    /**
     * 授予控制权限
     */
    public void grantControlZennoRio(int userId) {
        // Same payload shape as kickUser, under GRANT_CONTROL_CLOUD_GAME.
        UserIdInfo data = new UserIdInfo(userId);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(GRANT_CONTROL_CLOUD_GAME, null, msg));
    }

    /**
     * 撤销控制权限
     */
    public void revokeControlZennoRio(int userId) {
        // Same payload shape, under REVOKE_CONTROL_CLOUD_GAME.
        UserIdInfo data = new UserIdInfo(userId);
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(REVOKE_CONTROL_CLOUD_GAME, null, msg));
    }

    /**
     * 离开排麦
     */
    public void leaveQueueMicSeat() {
        sendRoomMessage(new RoomMessageInfo(LEAVE_QUEUE_MIC_SEAT, null, null));
    }

    /**
     * 上报云游戏会话
     *
     * @param sessionId 会话id
     */
    public void reportZennoRioSession(String sessionId) {
        // The payload is built by hand as a JsonObject with a single sessionId property, not from
        // a bean class.
        JsonObject msg = new JsonObject();
        msg.addProperty("sessionId", sessionId);
        sendRoomMessage(new RoomMessageInfo(REPORT_CLOUD_GAME_SESSION, null, msg));
    }

    public void syncMicSeat() {
        // Asks for the full mic seat state with the SYNC tag, the same request onMicSeatUpdate
        // sends when it sees a version gap.
        sendRoomMessage(new RoomMessageInfo(MIC_SEAT_SYNC, SYNC, null));
    }

    /**
     * 同步播放视频
     */
    public void syncPlayVideo() {
        // Unlike the other sync requests, this one is sent with no tag.
        sendRoomMessage(new RoomMessageInfo(SYNC_PLAY_VIDEO, null, null));
    }

    //region HTTP请求
    /**
     * 更改公屏设置
     *
     * @param isDisable 状态
     */

    public void modifyPublicScreen(boolean isDisable) {
        // The HTTP actions share one pattern. A still-pending call of the same kind is cancelled
        // before a new one starts, success is silent, and a failure code and message become an
        // ErrorNotifyInfo for the room listener.
        cancelCall(setPublicScreenCall);
        setPublicScreenCall = ApiClient.api().modifyPublicScreen(isDisable);
        setPublicScreenCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 更改视频麦设置
     *
     * @param isDisable 状态
     */

    public void modifyVideoSeat(boolean isDisable) {
        // Same pattern as modifyPublicScreen, on its own call field.
        cancelCall(setVideoSeatCall);
        setVideoSeatCall = ApiClient.api().modifyVideoSeat(isDisable);
        setVideoSeatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 添加管理员
     */
    public void addAdmin(String roomId, int userId) {
        cancelCall(addAdminCall);
        // On success, posts "ON_MANAGE_OTHERS_ROLE" on RxBus with the user id and role "2" as
        // strings, and does not call the room listener. The userId is captured from the parameter
        // for use in the callback.
        addAdminCall = ApiClient.api().addAdmin(roomId, userId);
        addAdminCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                HashMap<String, String> data = new HashMap<>();
                data.put("userId", String.valueOf(userId));
                data.put("role", String.valueOf(2));
                RxBus.get().post("ON_MANAGE_OTHERS_ROLE", data);
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 删除管理员
     */
    public void removeAdmin(String roomId, int userId) {
        cancelCall(removeAdminCall);
        // Mirrors addAdmin, but posts role "0".
        removeAdminCall = ApiClient.api().removeAdmin(roomId, userId);
        removeAdminCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                HashMap<String, String> data = new HashMap<>();
                data.put("userId", String.valueOf(userId));
                data.put("role", String.valueOf(0));
                RxBus.get().post("ON_MANAGE_OTHERS_ROLE", data);
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 设置聊天模式
     */
    public void setPlayChat() {
        cancelCall(setPlayChatCall);
        // The mode setters all report nothing on success; only failures reach the listener.
        setPlayChatCall = ApiClient.api().setPlayChat();
        setPlayChatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {

            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 播放游戏
     *
     * @param id   游戏id
     */
    public void setPlayGame(int id) {
        cancelCall(setPlayGameCall);
        // The game id goes straight into the request; cancelling is per action, so setPlayGame
        // does not cancel a pending setPlayVideo.
        setPlayGameCall = ApiClient.api().setPlayGame(id);
        setPlayGameCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {

            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 播放云游
     *
     * @param id   云游id
     */
    public void setPlayZennoRio(int id) {
        cancelCall(setPlayZennoRioCall);
        // Same pattern, with its own call field, so it is independent of setPlayGame.
        setPlayZennoRioCall = ApiClient.api().setPlayZennoRio(id);
        setPlayZennoRioCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {

            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 设置播放视频
     *
     * @param id   视频id
     */
    public void setPlayVideo(int id) {
        cancelCall(setPlayVideoCall);
        // Same pattern; syncPlayVideo and setVideoProgress go over the socket and are not affected
        // by this call.
        setPlayVideoCall = ApiClient.api().setPlayVideo(id);
        setPlayVideoCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {

            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 设置播放进度
     *
     */
    public void setVideoProgress(PlayVideoInfo data) {
        // Goes over the socket rather than HTTP, so there is no call to cancel and no failure
        // callback.
        JsonElement msg = gson.toJsonTree(data);
        sendRoomMessage(new RoomMessageInfo(SET_VIDEO_PROGRESS, null, msg));
    }

    /**
     * 关闭公屏聊天
     *
     * @param userId 用户id
     */
    public void disableUserChat(int userId) {
        cancelCall(disableUserChatCall);
        // Same cancel-then-enqueue pattern, keyed by action rather than by user: disabling chat
        // for a second user cancels a pending request for the first.
        disableUserChatCall = ApiClient.api().disableUserChat(userId);
        disableUserChatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 开启公屏聊天
     *
     * @param userId 用户id
     */
    public void enableUserChat(int userId) {
        cancelCall(enableUserChatCall);
        // Same pattern; its call field is separate from disableUserChat, so an enable and a
        // disable can both be pending at once.
        enableUserChatCall = ApiClient.api().enableUserChat(userId);
        enableUserChatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 开启麦位
     */
    public void openMicSeat(int index) {
        // Wraps the single index in a one-element list so both overloads share one request and one
        // call field; calling either overload cancels a pending request made by the other.
        List<Integer> positions = new ArrayList<>(1);
        positions.add(index);
        openMicSeat(positions);
    }

    public void openMicSeat(List<Integer> positions) {
        cancelCall(openMicSeatCall);
        // The positions list goes into BodyPositions as given; an empty list is sent unchanged.
        openMicSeatCall = ApiClient.api().openMicSeat(new BodyPositions(positions));
        openMicSeatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 关闭麦位
     */
    public void closeMicSeat(int index) {
        // One-element list wrapper, like openMicSeat(int).
        List<Integer> positions = new ArrayList<>(1);
        positions.add(index);
        closeMicSeat(positions);
    }

    public void closeMicSeat(List<Integer> positions) {
        cancelCall(closeMicSeatCall);
        // Opening and closing use separate call fields, so a pending open is not cancelled by a
        // close.
        closeMicSeatCall = ApiClient.api().closeMicSeat(new BodyPositions(positions));
        closeMicSeatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 锁定麦位
     */
    public void lockMicSeat(int index) {
        // One-element list wrapper, sharing lockMicSeatCall with the list overload.
        List<Integer> positions = new ArrayList<>(1);
        positions.add(index);
        lockMicSeat(positions);
    }

    public void lockMicSeat(List<Integer> positions) {
        cancelCall(lockMicSeatCall);
        // Lock and unlock keep separate call fields, like open and close.
        lockMicSeatCall = ApiClient.api().lockMicSeat(new BodyPositions(positions));
        lockMicSeatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 解锁麦位
     */
    public void unlockMicSeat(int index) {
        // One-element list wrapper, sharing unlockMicSeatCall with the list overload.
        List<Integer> positions = new ArrayList<>(1);
        positions.add(index);
        unlockMicSeat(positions);
    }

    public void unlockMicSeat(List<Integer> positions) {
        cancelCall(unlockMicSeatCall);
        // Same pattern as lockMicSeat, on its own call field.
        unlockMicSeatCall = ApiClient.api().unlockMicSeat(new BodyPositions(positions));
        unlockMicSeatCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 打开礼物计数器
     */
    public void openGiftCounter() {
        cancelCall(openGiftCounterCall);
        // The counter's open and close requests use separate call fields, so both can be pending
        // at once.
        openGiftCounterCall = ApiClient.api().openGiftCounter();
        openGiftCounterCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }

    /**
     * 关闭礼物计数器
     */
    public void closeGiftCounter() {
        cancelCall(closeGiftCounterCall);
        // Same pattern as openGiftCounter; success is silent and failures reach the listener as an
        // error notice.
        closeGiftCounterCall = ApiClient.api().closeGiftCounter();
        closeGiftCounterCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                sendErrorNotify(RoomController.this, new ErrorNotifyInfo(code, msg));
            }
        });
    }
    //endregion
}
