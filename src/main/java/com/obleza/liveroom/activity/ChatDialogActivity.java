/*
 * Shows one conversation as a bottom sheet over the current screen, filled by the chat UI kit's
 * ChatLayout. The same kind of starters as the full-screen chat put a ChatInfo in the intent under
 * "chatInfo". onCreate reads it into the chatInfo field before initChatLayout, which needs it for
 * setChatInfo and for the title check. The window is shaped and animated before the content view
 * is set, and finish() adds the matching slide-out. The close icon posts an RxBus event that the
 * conversation list sheet listens for, so both sheets close together.
 */
package com.obleza.liveroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import app.room.base.BaseRoomActivity;
import app.device.DensityUtils;

public class ChatDialogActivity extends BaseRoomActivity {
    /**
     * Set in initChatLayout. The static getChatLayout reads it from the message long-click
     * listener.
     */
    public ChatLayout chatLayout;
    public ChatInfo chatInfo;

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
        Intent intent = new Intent(context, ChatDialogActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the extras written by start(). The later setChatInfo call and the "admin" title
        // check both use this value.
        chatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chatInfo");
        // Window features must be requested before setContentView adds content, so this call stays
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
// 设置窗体宽度布满,高度为屏幕的三分之二
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With a real screen height of 2400 px the sheet is 1600 px tall. Integer division
            // rounds down.
            lp.height = DensityUtils.getScreenRealHeight() * 2 / 3;
            window.setAttributes(lp);
        }
        setContentView(R.layout.activity_room_chat);
        // Sets the slide-in on entry. The matching slide-out is set in finish().
        overridePendingTransition(R.anim.anim_bottom_in, 0);
        initChatLayout();
    }

    @Override
    public void finish() {
        // Setting the transition after super.finish makes the back arrow and the close icon, which
        // both call finish, slide the sheet out downward.
        super.finish();
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    private void initChatLayout() {
        chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);

        InputLayout inputLayout = chatLayout.getInputLayout();
        // Only plain input remains: capture, file, photo, video record and the more panel are all
        // turned off.
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableMoreInput(true);
        inputLayout.setFitsSystemWindows(true);

        initTitleBar();
        initMessageLayout();
    }

    private void initTitleBar() {
        TitleBarLayout titleBar = chatLayout.getTitleBar();
        titleBar.setBackground(null);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // Conversation ids starting with "admin" get the system message title in the middle. Other
        // ids keep whatever title the layout already shows.
        if (chatInfo.getId().startsWith("admin")) {
            titleBar.setTitle(getResources().getString(R.string.message_system), ITitleBarLayout.POSITION.MIDDLE);
        }
        titleBar.setLeftIcon(R.drawable.ic_top_back);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes only this chat sheet. The conversation list sheet
                // underneath stays open.
                finish();
            }
        });
        titleBar.setRightIcon(R.drawable.ic_dialog_close_x);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ConversationDialogActivity.close subscribes to this tag and finishes itself, so
                // the close icon dismisses both the chat and the list. The empty payload is
                // ignored by that subscriber.
                RxBus.get().post("ON_ROOM_CHAT_CONVERSATION_CLOSE", "");
                finish();
            }
        });
    }

    private void initMessageLayout() {
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackgroundColor(getResources().getColor(R.color.conversation_top_color));
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Reaches the layout through the static accessor. It passes a position one lower
                // than the reported one to the item pop menu.
                ChatDialogActivity.getChatLayout(ChatDialogActivity.this).getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        messageLayout.setAvatarRadius(6);
        ChatLayoutHelper helper = new ChatLayoutHelper(this);
        helper.customizeChatLayout(chatLayout);
    }

    public static ChatLayout getChatLayout(ChatDialogActivity chatDialogActivity) {
        return chatDialogActivity.chatLayout;
    }
}
