/*
 * Robolectric tests drive the one-to-one chat screen from start to finish. loginToIm logs a phone
 * in on the test server, builds MainActivity and waits until the IM SDK's login user equals that
 * server user's id. openChat starts ChatActivity through its own start method, replays the
 * captured intent and waits for the message fragment and its chat layout. The test then sends a
 * typed message through the input layout and checks it, and finally injects a reply and checks
 * that it appears and leaves nothing unread.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.server.ServerState;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.fragment.ChatMessageFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: chat with a user in the full-screen chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Logs phone in, opens the main screen (which logs in to IM) and returns the IM id. */
    public static String loginToIm(String phone) {
        ServerState.User me = TestServer.login(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The IM login id is the server user's numeric id turned into a string, so the wait
        // compares strings.
        String self = String.valueOf(me.id);
        TestServer.await(() -> self.equals(TIMManager.getInstance().getLoginUser()));
        return self;
    }

    /** Opens the chat screen the way startWithConversation/startWithUser do. */
    public static ChatMessageFragment openChat(String peer) {
        Application app = RuntimeEnvironment.getApplication();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(peer);
        chatInfo.setChatName(peer);
        // Under Robolectric, start only records the intent on the application, so
        // getNextStartedActivity takes it back and the activity is built with exactly the extras
        // start put in.
        ChatActivity.start(app, chatInfo);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The fragment is looked up in the container with id empty_view, and waiting first guards
        // the cast below against a fragment that is added after setup returns.
        TestServer.await(() -> activity.getFragmentManager().findFragmentById(R.id.empty_view) != null);
        ChatMessageFragment fragment = (ChatMessageFragment) activity.getFragmentManager().findFragmentById(R.id.empty_view);
        // The test reads mChatLayout directly, so it waits for the field to be set before handing
        // the fragment back.
        TestServer.await(() -> fragment.mChatLayout != null);
        return fragment;
    }

    @Test
    public void sendAndReceiveInOpenChat() {
        String self = loginToIm("13900000301");
        ChatMessageFragment chat = openChat("30002");

        // Child 0 of the input layout is taken as the text field and child 1 as the send button,
        // so reordering that layout's children breaks this test.
        InputLayout input = chat.mChatLayout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("hi there");
        input.getChildAt(1).performClick();
        // header row + the sent message
        TestServer.await(() -> chat.mChatLayout.getMessageLayout().getAdapter().getItemCount() == 2);
        // The SDK's conversation with "30002" must hold the sent text as the element of its last
        // message.
        TIMTextElem sent = (TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, "30002").getLastMsg().getElement();
        assertEquals("hi there", sent.getText());

        // a reply shows in the open chat and stays read
        TIMManager.getInstance().injectMessage(self, "30002", "hello back");
        TestServer.await(() -> chat.mChatLayout.getMessageLayout().getAdapter().getItemCount() == 3);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "30002");
        assertFalse(conversation.getLastMsg().isSelf());
        // An unread count of 0 shows that a message arriving while the chat is open is marked
        // read.
        assertEquals(0, conversation.getUnreadMessageNum());
    }
}
