/*
 * Wraps one RTM client and at most one RTM channel, and re-posts the SDK's message, member,
 * attribute and result callbacks to the main thread through a main-looper Handler. login creates
 * the client lazily. Channel, messaging and attribute calls all read the client field, so login
 * has to come first; without a client they either return silently or, for joinChannel, fail with
 * code -1. joinChannel creates or reuses the channel and records its name, and the attribute
 * methods later address that name. Listeners are read when each posted Runnable runs, so swapping
 * or clearing them takes effect for events already queued. release clears the listeners, leaves
 * and frees the channel, logs out, frees the client and then drops any queued posts.
 */
package app.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.device.Logger;

import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Agora Rtm SDK 事件处理类
 */
public class RtmManager {

    public static final String TAG = "o";
    /**
     * Created by the first login and kept until release, so later logins reuse it.
     */
    public RtmClient client;
    /**
     * The current channel. It stays allocated after leaveChannel and is released only when
     * joinChannel switches to another name or when release runs.
     */
    public RtmChannel channel;
    /**
     * Read on the main thread each time a posted channel event runs, so a null value there
     * silently drops the event.
     */
    public ChannelListener channelListener;
    /**
     * Read on the main thread when a posted peer message runs; null drops the message.
     */
    public PeerListener peerListener;
    /**
     * Assigned by joinChannel before the join result is known. The attribute methods send their
     * requests for this name, which is null if joinChannel was never called.
     */
    public String channelName;
    public Handler handler;

    public RtmManager() {
        // Bound to the main looper, so every posted Runnable runs on the UI thread no matter which
        // SDK thread delivered the event.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 释放资源
     * <p>
     * 在不使用 Rtm SDK 的情况下调用
     */
    public void release() {
        // Clearing the listener first means channel events that arrive while teardown is in
        // progress find null and are dropped.
        setChannelListener(null);
        // Leaves before releasing, because release() only frees the local object.
        leaveChannel();
        if (channel != null) {
            channel.release();
            channel = null;
        }
        setPeerListener(null);
        // Logout goes out before the client is released, while the client is still usable.
        logout();
        if (client != null) {
            client.release();
            client = null;
        }
        // Removes every Runnable still queued on the main looper, including pending result
        // callbacks, so nothing reaches a caller after release.
        handler.removeCallbacksAndMessages(null);
    }

    public void setChannelListener(ChannelListener listener) {
        this.channelListener = listener;
    }

    public void setPeerListener(PeerListener listener) {
        this.peerListener = listener;
    }

    /**
     * 登录
     * <p>
     * 使用其他 Rtm 方法时需先调用此方法
     *
     * @param userId 用户唯一标识
     * @param token  声网服务器用于校验的 token
     */
    public void login(Context context, String appId, String userId, String token, LoginCallback callback) {
        // An exception from client creation or the login call becomes onFailure with code -1 and
        // the exception message. That path calls the callback directly on the calling thread
        // instead of posting it.
        try {
            // context and appId only matter on the first call. After that the existing client is
            // reused, so a different appId has no effect until release.
            if (client == null) {
                client = RtmClient.createInstance(context, appId, new RtmClientListener() {
                    @Override
                    public void onConnectionStateChanged(int state, int reason) {
                        // Connection state changes are only logged and are not forwarded to any
                        // listener.
                        Logger.i(TAG, "RtmClient onConnectionStateChanged state: " + state + ", reason: " + reason);
                    }

                    @Override
                    public void onMessageReceived(final RtmMessage message, final String peerId) {
                        Logger.i(TAG, "RtmClient onMessageReceived type: " + message.getMessageType()
                                + ", text: " + message.getText() + ", peerId: " + peerId);
                        // Posted so that PeerListener runs on the main thread. The listener is
                        // read at run time, not at receipt.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 收到点对点消息
                                if (null != peerListener) {
                                    peerListener.onPeerMessageReceived(message, peerId);
                                }
                            }
                        });
                    }

                    // Token expiry is only logged; no listener or callback is notified.
                    @Override
                    public void onTokenExpired() {
                        // token 过期
                        Logger.i(TAG, "RtmClient onTokenExpired");
                    }

                    @Override
                    public void onPeersOnlineStatusChanged(Map<String, Integer> statusMap) {
                        Logger.i(TAG, "RtmClient onPeersOnlineStatus");
                    }
                });
            }

            // Both outcomes are posted to the main thread, and the callback may be null.
            client.login(userId, token, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    //登录成功
                    Logger.i(TAG, "RtmClient login success");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final ErrorInfo errorInfo) {
                    //登录失败
                    Logger.i(TAG, "RtmClient login failure: " + errorInfo.toString());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(errorInfo);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // Code -1 marks a local exception rather than an SDK error.
                callback.onFailure(new ErrorInfo(-1, e.getMessage()));
            }
        }
    }

    public void logout() {
        if (client != null) {
            // Fire-and-forget: no result callback is passed, so the outcome is not observed.
            client.logout(null);
        }
    }

    /**
     * 加入 Agora Rtm 频道
     *
     * @param channelName 频道名
     */
    public void joinChannel(String channelName, JoinCallback callback) {
        try {
            // A different name leaves and frees the old channel first. Objects.equals treats two
            // nulls as equal. For example, joining "a" and then "b" frees channel a before
            // creating b, while joining "a" twice keeps the same object and only calls join again.
            if (channel != null && !Objects.equals(channelName, this.channelName)) {
                channel.leave(null);
                channel.release();
                channel = null;
            }
            // Recorded before the join result arrives, so it changes even if the join later fails.
            this.channelName = channelName;
            // The channel is created on the first join and reused by later calls for the same
            // name; a different name releases the old channel first.
            if (channel == null) {
                // Throws NullPointerException when login never created the client; the catch below
                // turns that into onFailure(-1).
                channel = client.createChannel(this.channelName, new RtmChannelListener() {

                    @Override
                    public void onMessageReceived(final RtmMessage message, final RtmChannelMember member) {
                        // Each channel event is logged here with sender and channel ids, then
                        // posted so ChannelListener runs on the main thread.
                        Logger.i(TAG, "RtmChannel onMessageReceived type: " + message.getMessageType() + ", text: " + message.getText() + ", from userId: " + member.getUserId() + ", from channel: " + member.getChannelId());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (channelListener != null) {
                                    channelListener.onMessageReceived(message, member);
                                }
                            }
                        });
                    }

                    @Override
                    public void onMemberJoined(final RtmChannelMember member) {
                        Logger.i(TAG, "RtmChannel onMemberJoined userId: " + member.getUserId() + ", channel: " + member.getChannelId());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (channelListener != null) {
                                    channelListener.onMemberJoined(member);
                                }
                            }
                        });
                    }

                    @Override
                    public void onMemberLeft(final RtmChannelMember member) {
                        Logger.i(TAG, "RtmChannel onMemberLeft userId: " + member.getUserId() + ", channel: " + member.getChannelId());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (channelListener != null) {
                                    channelListener.onMemberLeft(member);
                                }
                            }
                        });
                    }

                    @Override
                    public void onAttributesUpdated(final List<RtmChannelAttribute> attributeList) {
                        // The SDK's attribute list is handed to the listener as is.
                        Logger.i(TAG, "RtmChannel onAttributesUpdated: " + attributeList);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (channelListener != null) {
                                    channelListener.onAttributesUpdated(attributeList);
                                }
                            }
                        });
                    }

                    @Override
                    public void onMemberCountUpdated(final int memberCount) {
                        // Only the count arrives here, with no member details; for those, see
                        // onMemberJoined and onMemberLeft.
                        Logger.i(TAG, "RtmChannel onMemberCountUpdated memberCount: " + memberCount);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (channelListener != null) {
                                    channelListener.onMemberCountUpdated(memberCount);
                                }
                            }
                        });
                    }
                });
            }

            // Called on every joinChannel, including when the channel object was reused for the
            // same name.
            channel.join(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // 加入频道成功
                    Logger.i(TAG, "RtmChannel join channel success");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });

                }

                @Override
                public void onFailure(final ErrorInfo errorInfo) {
                    Logger.i(TAG, "RtmChannel join channel failure: " + errorInfo.toString());
                    // 加入频道失败
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(errorInfo);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // Reached, for example, when client is null; the failure is delivered
                // synchronously on the calling thread, not through the handler.
                callback.onFailure(new ErrorInfo(-1, e.getMessage()));
            }
        }
    }

    /**
     * 发送频道消息
     *
     * @param message 消息内容
     */
    public void sendChannelMessage(final String message, final Callback<Void> callback) {
        // Returns without calling the callback when there is no channel or client, so in that case
        // the caller receives no result.
        if (channel == null || client == null) {
            return;
        }
        // The message object comes from the client, which is why a client is required even for
        // channel messages.
        RtmMessage rtmMessage = client.createMessage();
        rtmMessage.setText(message);
        // 这里设置不使用离线消息
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = false;
        // Both outcomes log the message text; the callback is posted only when it is non-null.
        channel.sendMessage(rtmMessage, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void v) {
                Logger.i(TAG, "Rtm sendChannelMessage success, message: " + message);
                if (null != callback) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(v);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                Logger.i(TAG, "Rtm sendChannelMessage failure, message: " + message + ", errorInfo: " + errorInfo);
                if (null != callback) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(errorInfo);
                        }
                    });
                }
            }
        });

    }

    /**
     * 设置指定频道属性
     *
     * @param key      频道属性名
     * @param value    频道属性值
     * @param callback 回调
     */
    public void setChannelAttribute(String key, String value, final Callback<Void> callback) {
        // Returns without calling the callback when there is no client.
        if (client == null) {
            return;
        }

        // Wraps a single pair in a one-entry map and delegates, so both entry points share the
        // conversion and posting logic.
        Map<String, String> map = new HashMap<>(1);
        map.put(key, value);
        setChannelAttributes(map, callback);
    }

    /**
     * 设置指定频道属性
     *
     * @param attributeMap 需要设置的频道属性
     * @param callback     回调
     */
    public void setChannelAttributes(Map<String, String> attributeMap, final Callback<Void> callback) {
        // Returns without calling the callback when there is no client; the channel itself is not
        // required because the call goes through the client by name.
        if (client == null) {
            return;
        }

        // One attribute per map entry. The list follows the map's iteration order, which is
        // unspecified for HashMap.
        List<RtmChannelAttribute> list = new ArrayList<>(attributeMap.size());
        for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
            list.add(new RtmChannelAttribute(entry.getKey(), entry.getValue()));
        }

        ChannelAttributeOptions channelAttributeOptions = new ChannelAttributeOptions(true);
        // With no callback, null is passed to the SDK and no wrapper is allocated.
        if (null == callback) {
            client.addOrUpdateChannelAttributes(channelName, list, channelAttributeOptions, null);
            return;
        }

        // Targets channelName from the last joinChannel; both outcomes are posted to the main
        // thread.
        client.addOrUpdateChannelAttributes(channelName, list, channelAttributeOptions, new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(v);
                    }
                });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(errorInfo);
                    }
                });
            }
        });
    }

    /**
     * 获取频道的所有属性
     *
     * @param callback 回调
     */
    public void getChannelAttributes(final Callback<List<RtmChannelAttribute>> callback) {
        // Returns without calling the callback when there is no client.
        if (client == null) {
            return;
        }
        // Reads every attribute of the channel named by the last joinChannel. The callback is
        // checked for null before each post.
        client.getChannelAttributes(channelName, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(final List<RtmChannelAttribute> list) {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(list);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(errorInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取频道的指定属性
     *
     * @param attributeKeys 指定属性列表
     * @param callback      回调
     */
    public void getChannelAttributesByKeys(List<String> attributeKeys, final Callback<List<RtmChannelAttribute>> callback) {
        // Returns without calling the callback when there is no client.
        if (client == null) {
            return;
        }

        // Like getChannelAttributes but restricted to the given keys; the list is passed through
        // unchanged.
        client.getChannelAttributesByKeys(channelName, attributeKeys, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(final List<RtmChannelAttribute> list) {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(list);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(errorInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * 发送点对点消息
     *
     * @param peerId  接收方 id
     * @param message 消息内容
     */
    public void sendPeerMessage(final String peerId, final String message, final Callback<Void> callback) {
        // Only the client is needed, so peer messages work without joining a channel.
        if (client == null) {
            return;
        }

        RtmMessage rtmMessage = client.createMessage();
        rtmMessage.setText(message);
        // 这里设置不使用离线消息
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = false;
        // The peer id and text are logged on both outcomes. The result is posted only when a
        // callback is given.
        client.sendMessageToPeer(peerId, rtmMessage, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void v) {
                Logger.i(TAG, "Rtm sendPeerMessage success, userId: " + peerId + ", message: " + message);
                if (null != callback) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(v);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                Logger.i(TAG, "Rtm sendPeerMessage failure, userId:" + peerId + ", message" + message + ", errorInfo: " + errorInfo);
                if (null != callback) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(errorInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * 离开指定 Rtm 频道
     */
    public void leaveChannel() {
        // No result callback is passed, so leaving is fire-and-forget.
        if (channel != null) {
            // The channel object is kept after leaving, so the next joinChannel for the same name
            // rejoins through the same object.
            channel.leave(null);
        }
    }

    /**
     * 频道消息接收事件
     */
    public interface ChannelListener {
        /**
         * 新人加入频道
         *
         * @param member 加入人信息
         */
        void onMemberJoined(RtmChannelMember member);

        /**
         * 频道人员离开
         *
         * @param member 离开人信息
         */
        void onMemberLeft(RtmChannelMember member);

        /**
         * 频道属性更新
         *
         * @param list 更新后的频道属性
         */
        void onAttributesUpdated(List<RtmChannelAttribute> list);

        /**
         * 频道人数更新
         *
         * @param count 频道人数
         */
        void onMemberCountUpdated(int count);

        /**
         * 接收到频道消息
         *
         * @param message 消息内容
         * @param member  发送人信息
         */
        void onMessageReceived(RtmMessage message, RtmChannelMember member);
    }

    /**
     * Receives the joinChannel result, on the main thread for SDK outcomes, or synchronously with
     * code -1 when an exception is thrown first.
     */
    public interface JoinCallback {
        void onSuccess();

        void onFailure(ErrorInfo errorInfo);
    }

    /**
     * 点对点消息接收事件
     */
    public interface PeerListener {
        /**
         * 接收到点对点消息
         *
         * @param message 消息内容
         * @param peerId  发送人 id
         */
        void onPeerMessageReceived(RtmMessage message, String peerId);
    }

    /**
     * Receives the result of sends and attribute calls. It is never invoked when those methods
     * return early for a missing client or channel.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(ErrorInfo errorInfo);
    }

    /**
     * Receives the login result, on the main thread for SDK outcomes, or synchronously with code
     * -1 when an exception is thrown first.
     */
    public interface LoginCallback {
        void onSuccess();

        void onFailure(ErrorInfo errorInfo);
    }
}
