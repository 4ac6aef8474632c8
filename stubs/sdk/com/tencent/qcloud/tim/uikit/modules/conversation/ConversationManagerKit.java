// Stand-in for Tencent's TUIKit chat UI kit (not available here): builds the conversation list from the
// in-process IM store, keeps the last loaded list current, and reports the unread total to watchers.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit implements TIMMessageListener {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    // Every list handed out stays current while its screen keeps it
    private final List<WeakReference<ConversationProvider>> providers = new CopyOnWriteArrayList<>();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private ConversationManagerKit() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Conversations holding at least one message: pinned ones first (ids in the preferences
     * "<loginUser>top_conversion_list", key "top_list"), then newest first.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            BackgroundTasks.getInstance().runOnUiThread(() -> callBack.onError("ConversationManagerKit", TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        ConversationProvider result = new ConversationProvider();
        result.setDataSource(buildConversations());
        providers.add(new WeakReference<>(result));
        BackgroundTasks.getInstance().runOnUiThread(() -> callBack.onSuccess(result));
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        TIMManager.getInstance().deleteConversation(conversation.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, conversation.getId());
        for (ConversationProvider provider : liveProviders()) {
            List<ConversationInfo> rows = provider.getDataSource();
            if (index >= 0 && index < rows.size() && rows.get(index).getId().equals(conversation.getId())) {
                provider.deleteConversation(index);
            }
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) unreadWatchers.add(watcher);
        watcher.updateUnread((int) TIMManager.getInstance().getTotalUnread());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    @Override
    public void onConversationsChanged() {
        for (ConversationProvider provider : liveProviders()) {
            provider.setDataSource(buildConversations());
        }
        int total = (int) TIMManager.getInstance().getTotalUnread();
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(total);
        }
    }

    private List<ConversationProvider> liveProviders() {
        List<ConversationProvider> live = new ArrayList<>();
        for (WeakReference<ConversationProvider> reference : providers) {
            ConversationProvider provider = reference.get();
            if (provider == null) {
                providers.remove(reference);
            } else {
                live.add(provider);
            }
        }
        return live;
    }

    private List<ConversationInfo> buildConversations() {
        String loginUser = TIMManager.getInstance().getLoginUser();
        if (loginUser == null) return new ArrayList<>();
        Set<String> topIds = new HashSet<>();
        Context context = TUIKit.getAppContext();
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(loginUser + "top_conversion_list", Context.MODE_PRIVATE);
            for (ConversationInfo top : SharedPreferenceUtils.getListData(preferences, "top_list", ConversationInfo.class)) {
                topIds.add(top.getId());
            }
        }
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            TIMMessage last = conversation.getLastMsg();
            if (last == null) continue;
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setGroup(conversation.getType() == TIMConversationType.Group);
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            String nickName = profile == null ? null : profile.getNickName();
            info.setTitle(TextUtils.isEmpty(nickName) ? conversation.getPeer() : nickName);
            info.setIconUrl(profile == null ? null : profile.getFaceUrl());
            info.setLastMessage(MessageInfo.fromTIMMessage(last));
            info.setLastMessageTime(last.timestamp());
            info.setUnRead((int) conversation.getUnreadMessageNum());
            info.setTop(topIds.contains(conversation.getPeer()));
            list.add(info);
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            // Message ids grow with each message, so they order messages of the same second
            return Long.compare(b.getLastMessage().getTIMMessage().getMsgId(), a.getLastMessage().getTIMMessage().getMsgId());
        });
        return list;
    }
}
