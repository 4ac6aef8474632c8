/*
 * Opens a full-screen chat for one conversation. The static starters build a ChatInfo in one of
 * two ways. From a conversation, the type is group or one-to-one by its group flag. From a user,
 * the type is one-to-one and the id is the numeric user id as a decimal string. Both then call
 * start(), which packs the ChatInfo into the intent under "chatInfo". onCreate and onNewIntent
 * both pass their intent to showChatFragment, so a new intent arriving through onNewIntent
 * replaces the chat being shown.
 */
package com.obleza.liveroom.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.fragment.ChatMessageFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.Nullable;

import app.room.base.BaseRoomActivity;

public class ChatActivity extends BaseRoomActivity {
    public static void startWithConversation(Context context, ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup()? TIMConversationType.Group: TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        start(context, chatInfo);
    }

    public static void startWithUser(Context context, UserInfo userInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(String.valueOf(userInfo.getId()));
        chatInfo.setChatName(userInfo.getNickName());
        start(context, chatInfo);
    }

    public static void start(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Intent intent = getIntent();
        showChatFragment(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showChatFragment(intent);
    }

    /**
     * Returns without changing the screen when the intent has no extras or no "chatInfo" entry.
     * The whole extras bundle, not only chatInfo, becomes the new fragment's arguments.
     */
    private void showChatFragment(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }
        Fragment chatFragment = new ChatMessageFragment();
        chatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even if it runs after the activity has
        // saved its state. The cost is that this transaction is not recorded in that saved state.
        getFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
