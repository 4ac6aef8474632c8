/*
 * Logs a user in, opens the main screen, waits for the IM SDK to report that user as logged in,
 * and then injects a message from 60002. It then checks the message tab's two rows, the tab badge
 * total and the new chat's unread count. Finally it checks that tapping the chat opens
 * ChatActivity.
 */
package app.cardlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.ChatActivity;
import com.obleza.liveroom.server.ServerState;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.holder.CustomConversationCommonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs: IM login after app login (welcome from the pinned "admin") and the message tab's list. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void messageTabListsPinnedWelcomeThenChats() {
        ServerState.User me = TestServer.login("13900000601");
        MainFragment main = MainFragmentTest.openMain();
        String self = String.valueOf(me.id);
        // Waits for the IM login, which follows app login, before injecting a message addressed to
        // this user.
        TestServer.await(() -> self.equals(TIMManager.getInstance().getLoginUser()));
        TIMManager.getInstance().injectMessage(self, "60002", "hi");

        main.tabLayout.getTabAt(MainFragment.TAB_MESSAGE).select();
        MessageFragment messages = (MessageFragment) main.pagerAdapter.getFragment(MainFragment.TAB_MESSAGE);
        // the server's welcome from "admin" (pinned on login) and the chat with 60002
        TestServer.await(() -> messages.conversationListLayout.getAdapter() != null
                && messages.conversationListLayout.getAdapter().getItemCount() == 2
                && messages.conversationListLayout.findViewHolderForAdapterPosition(1) != null);
        // Two unread in total, one for each conversation: the welcome and the chat.
        assertEquals("2", main.unreadView.getText().toString());
        // Position 0 is the pinned admin row, so the chat sorts after it.
        CustomConversationCommonHolder admin = (CustomConversationCommonHolder) messages.conversationListLayout.findViewHolderForAdapterPosition(0);
        CustomConversationCommonHolder chat = (CustomConversationCommonHolder) messages.conversationListLayout.findViewHolderForAdapterPosition(1);
        assertEquals("admin", admin.titleText.getText().toString());
        assertEquals("60002", chat.titleText.getText().toString());
        assertEquals("hi", chat.messageText.getText().toString());
        assertEquals("1", chat.unreadText.getText().toString());

        chat.itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    }
}
