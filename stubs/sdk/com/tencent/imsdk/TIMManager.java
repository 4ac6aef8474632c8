// Stand-in for the Tencent IM SDK (not available here): login state plus an in-process message store.
// Conversations are kept per user, so a C2C message sent by one user also lands, unread, in the
// receiver's conversation. injectMessage lets an in-process server hand a user an incoming message
// (e.g. the welcome from "admin"). Callbacks and change notices arrive on the main thread, as with
// the SDK.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    // Error codes of the SDK that the app maps to its own texts
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    static final Object LOCK = new Object();
    private static final TIMManager INSTANCE = new TIMManager();

    // user -> (peer -> conversation)
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    // The chat on screen: what arrives there is read at once
    private String openPeer;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty"));
            return;
        }
        synchronized (LOCK) {
            loginUser = identifier;
            openPeer = null;
        }
        post(callBack::onSuccess);
        notifyChanged();
    }

    public void logout(TIMCallBack callBack) {
        synchronized (LOCK) {
            loginUser = null;
            openPeer = null;
        }
        post(callBack::onSuccess);
        notifyChanged();
    }

    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    /** The logged-in user's conversations, in no particular order; empty when logged out. */
    public List<TIMConversation> getConversationList() {
        synchronized (LOCK) {
            return loginUser == null ? new ArrayList<>() : new ArrayList<>(conversationsOf(loginUser).values());
        }
    }

    /** The logged-in user's conversation with peer, made on first use; null when logged out. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            return loginUser == null ? null : conversationOf(loginUser, type, peer);
        }
    }

    public void deleteConversation(TIMConversationType type, String peer) {
        synchronized (LOCK) {
            if (loginUser == null) return;
            conversationsOf(loginUser).remove(peer);
        }
        notifyChanged();
    }

    /** Marks the logged-in user's conversation with peer read. */
    public void setReadMessage(String peer) {
        synchronized (LOCK) {
            if (loginUser == null) return;
            TIMConversation conversation = conversationsOf(loginUser).get(peer);
            if (conversation == null || conversation.unread == 0) return;
            conversation.unread = 0;
        }
        notifyChanged();
    }

    /** Set while a chat is on screen (null when it closes): its incoming messages stay read. */
    public void setOpenConversation(String peer) {
        synchronized (LOCK) {
            openPeer = peer;
        }
        if (peer != null) setReadMessage(peer);
    }

    public void removeMessage(String peer, TIMMessage message) {
        synchronized (LOCK) {
            if (loginUser == null) return;
            TIMConversation conversation = conversationsOf(loginUser).get(peer);
            if (conversation == null || !conversation.messages.remove(message)) return;
        }
        notifyChanged();
    }

    /**
     * Sends as the logged-in user. A C2C message is also delivered to the peer's own store, unread,
     * so the peer finds it on logging in here.
     */
    public void sendMessage(TIMConversationType type, String peer, TIMElem elem, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage message;
        synchronized (LOCK) {
            if (loginUser == null) {
                post(() -> callBack.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            message = new TIMMessage(loginUser, true, elem);
            conversationOf(loginUser, type, peer).messages.add(message);
            if (type == TIMConversationType.C2C && !peer.equals(loginUser)) {
                deliver(peer, loginUser, elem);
            }
        }
        post(() -> callBack.onSuccess(message));
        notifyChanged();
    }

    /** Hands toUser a text message from fromUser, as if it came from the IM server. */
    public void injectMessage(String toUser, String fromUser, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        inject(toUser, fromUser, elem);
    }

    /** Hands toUser a custom message (for the app: UTF-8 JSON of a CustomMessage) from fromUser. */
    public void injectMessage(String toUser, String fromUser, byte[] customData) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customData);
        inject(toUser, fromUser, elem);
    }

    /** Convenience for servers holding the JSON as text. */
    public void injectCustomMessage(String toUser, String fromUser, String json) {
        injectMessage(toUser, fromUser, json.getBytes(StandardCharsets.UTF_8));
    }

    private void inject(String toUser, String fromUser, TIMElem elem) {
        synchronized (LOCK) {
            deliver(toUser, fromUser, elem);
        }
        notifyChanged();
    }

    public long getTotalUnread() {
        long total = 0;
        for (TIMConversation conversation : getConversationList()) {
            total += conversation.getUnreadMessageNum();
        }
        return total;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    // Called under LOCK
    private void deliver(String toUser, String fromUser, TIMElem elem) {
        TIMConversation conversation = conversationOf(toUser, TIMConversationType.C2C, fromUser);
        conversation.messages.add(new TIMMessage(fromUser, false, elem));
        if (!(toUser.equals(loginUser) && fromUser.equals(openPeer))) {
            conversation.unread++;
        }
    }

    private Map<String, TIMConversation> conversationsOf(String user) {
        Map<String, TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> map = conversationsOf(user);
        TIMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            map.put(peer, conversation);
        }
        return conversation;
    }

    private void notifyChanged() {
        post(() -> {
            for (TIMMessageListener listener : listeners) {
                listener.onConversationsChanged();
            }
        });
    }

    void post(Runnable runnable) {
        // The main looper is looked up per call: a test host may swap it between runs
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
