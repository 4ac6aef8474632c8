/*
 * Checks the in-room message sheets. After IM login, a message injected from peer "40002" gives
 * the conversation list a row. Clicking the first row must start ChatDialogActivity, whose list
 * then shows the header plus that message. Clicking the right group of the chat's title bar must
 * finish both the chat and the list activity.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obleza.liveroom.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tencent.imsdk.TIMManager;

/** Job: the in-room conversation and chat sheets; the chat's close button closes both. */
@RunWith(RobolectricTestRunner.class)
public class ConversationDialogActivityTest {

    @Test
    public void rowOpensChatSheetAndCloseShutsBoth() {
        String self = ChatActivityTest.loginToIm("13900000401");
        // The message is injected before the list opens, so the row comes from an existing
        // conversation rather than one that arrives live.
        TIMManager.getInstance().injectMessage(self, "40002", "come to my room");
        Application app = RuntimeEnvironment.getApplication();

        ConversationDialogActivity.start(app, 2000);
        ConversationDialogActivity list = Robolectric.buildActivity(ConversationDialogActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestServer.await(() -> list.conversationList.getAdapter().getItemCount() > 0);
        list.conversationList.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The row click must start the chat sheet itself, so the recorded intent's class is
        // checked before the activity is built from it.
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatDialogActivity.class.getName(), chatIntent.getComponent().getClassName());
        ChatDialogActivity chat = Robolectric.buildActivity(ChatDialogActivity.class, chatIntent).setup().get();
        // A count of 2 is the header row plus the injected message, the same pattern the open-chat
        // test uses.
        TestServer.await(() -> chat.chatLayout.getMessageLayout().getAdapter().getItemCount() == 2);

        chat.chatLayout.getTitleBar().getRightGroup().performClick();
        // Closing from the chat must also reach the separate list activity, and the wait lets that
        // finish happen later than the chat's own.
        TestServer.await(list::isFinishing);
        assertTrue(chat.isFinishing());
    }
}
