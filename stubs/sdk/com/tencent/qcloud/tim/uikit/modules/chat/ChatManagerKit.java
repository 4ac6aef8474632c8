// Stand-in for Tencent's TUIKit chat UI kit (not available here): loads and sends the open chat's
// messages through the in-process IM store, and keeps the open chat's list current and read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit implements TIMMessageListener {
    private static final String TAG = "ChatManagerKit";

    private ChatInfo chatInfo;
    private ChatProvider provider;

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        TIMManager.getInstance().setOpenConversation(chatInfo.getId());
        TIMManager.getInstance().addMessageListener(this);
    }

    /** The whole history comes with the first page (lastMessage null); older pages are empty. */
    public void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        TIMConversation conversation = chatInfo == null ? null : TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        if (conversation == null) {
            BackgroundTasks.getInstance().runOnUiThread(() -> callBack.onError(TAG, TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        ChatProvider result = new ChatProvider();
        if (lastMessage == null) {
            result.setDataSource(messagesOf(conversation));
            provider = result;
        }
        BackgroundTasks.getInstance().runOnUiThread(() -> callBack.onSuccess(result));
    }

    /** Messages are only ever kept locally here, so this is the same load. */
    public void loadLocalChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        loadChatMessages(lastMessage, callBack);
    }

    public void sendMessage(MessageInfo message, boolean resend, IUIKitCallBack callBack) {
        if (chatInfo == null) {
            callBack.onError(TAG, TIMManager.ERR_NOT_LOGGED_IN, "no chat");
            return;
        }
        // In this stub the message joins the list only after the store accepts it, so nothing is
        // shown while it is being sent; TUIKit adds the message to the list before sending and
        // updates its status afterwards.
        TIMManager.getInstance().sendMessage(chatInfo.getType(), chatInfo.getId(), message.getElement(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                message.setTIMMessage(timMessage);
                // Shown before the caller scrolls to it
                onConversationsChanged();
                callBack.onSuccess(message);
            }
        });
    }

    public void deleteMessage(MessageInfo message) {
        if (chatInfo != null && message.getTIMMessage() != null) {
            TIMManager.getInstance().removeMessage(chatInfo.getId(), message.getTIMMessage());
        }
    }

    public void destroyChat() {
        if (chatInfo != null) {
            TIMManager.getInstance().setOpenConversation(null);
        }
        TIMManager.getInstance().removeMessageListener(this);
        chatInfo = null;
        provider = null;
    }

    @Override
    public void onConversationsChanged() {
        if (chatInfo == null || provider == null) return;
        TIMConversation conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        if (conversation != null) {
            provider.setDataSource(messagesOf(conversation));
        }
    }

    private static List<MessageInfo> messagesOf(TIMConversation conversation) {
        List<MessageInfo> messages = new ArrayList<>();
        for (TIMMessage message : conversation.getMessages()) {
            messages.add(MessageInfo.fromTIMMessage(message));
        }
        return messages;
    }
}
