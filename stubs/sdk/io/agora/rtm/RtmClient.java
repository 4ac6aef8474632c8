// Stand-in for Agora RTM's RtmClient (not available here); see the class comment.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Agora RTM's RtmClient (not available here): an in-process hub. Login and channel
 * join succeed; channel messages reach the other members of the channel, peer messages reach the
 * logged-in client of that user id, and channel attributes are kept per channel. Every answer and
 * event is delivered on the main looper, as the real SDK answers from its own thread.
 */
public class RtmClient {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Logged-in clients by user id. */
    static final Map<String, RtmClient> PEERS = new HashMap<>();
    /** Joined channels by channel id. */
    static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    static final Map<String, Map<String, String>> ATTRIBUTES = new HashMap<>();

    final RtmClientListener listener;
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (PEERS) {
            this.userId = userId;
            PEERS.put(userId, this);
        }
        succeed(callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (PEERS) {
            if (userId != null && PEERS.get(userId) == this) {
                PEERS.remove(userId);
            }
        }
        succeed(callback, null);
    }

    public void release() {
        logout(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /** A peer that is not logged in fails with 3 (peer unreachable). */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        RtmClient peer;
        synchronized (PEERS) {
            peer = PEERS.get(peerId);
        }
        if (peer == null) {
            fail(callback, new ErrorInfo(3, "peer unreachable"));
            return;
        }
        String from = userId;
        MAIN.post(() -> peer.listener.onMessageReceived(message, from));
        succeed(callback, null);
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        List<RtmChannelAttribute> all;
        List<RtmChannel> members;
        synchronized (CHANNELS) {
            Map<String, String> map = ATTRIBUTES.get(channelId);
            if (map == null) {
                map = new LinkedHashMap<>();
                ATTRIBUTES.put(channelId, map);
            }
            for (RtmChannelAttribute attribute : attributes) {
                map.put(attribute.getKey(), attribute.getValue());
            }
            all = toList(map, null);
            List<RtmChannel> joined = CHANNELS.get(channelId);
            members = joined == null ? new ArrayList<>() : new ArrayList<>(joined);
        }
        if (options != null && options.enableNotificationToChannelMembers) {
            for (RtmChannel member : members) {
                MAIN.post(() -> member.listener.onAttributesUpdated(all));
            }
        }
        succeed(callback, null);
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        getChannelAttributesByKeys(channelId, null, callback);
    }

    /** Null keys read every attribute. */
    public void getChannelAttributesByKeys(String channelId, List<String> keys, ResultCallback<List<RtmChannelAttribute>> callback) {
        List<RtmChannelAttribute> list;
        synchronized (CHANNELS) {
            Map<String, String> map = ATTRIBUTES.get(channelId);
            list = toList(map == null ? new LinkedHashMap<>() : map, keys);
        }
        succeed(callback, list);
    }

    private static List<RtmChannelAttribute> toList(Map<String, String> map, List<String> keys) {
        List<RtmChannelAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (keys == null || keys.contains(entry.getKey())) {
                list.add(new RtmChannelAttribute(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    static <T> void succeed(ResultCallback<T> callback, T result) {
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(result));
        }
    }

    static void fail(ResultCallback<?> callback, ErrorInfo error) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(error));
        }
    }
}
