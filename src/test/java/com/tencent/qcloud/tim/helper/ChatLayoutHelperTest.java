package com.tencent.qcloud.tim.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.ChatActivityTest;
import com.obleza.liveroom.activity.TIMMiddleActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.fragment.ChatMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a system card message from an "admin" id is drawn as a card whose click follows its link. */
@RunWith(RobolectricTestRunner.class)
public class ChatLayoutHelperTest {

    @Test
    public void adminCardMessageOpensItsLink() {
        String self = ChatActivityTest.loginToIm("13900000501");
        // any id starting with "admin" is a system sender; this one is apart from the login welcome
        TIMManager.getInstance().injectCustomMessage(self, "adminNotice",
                "{\"type\":1,\"title\":\"Weekend bonus\",\"content\":\"<b>Top up</b> now\",\"targetUrl\":\"xhlive://recharge\"}");
        ChatMessageFragment chat = ChatActivityTest.openChat("adminNotice");
        TestServer.await(() -> chat.mChatLayout.findViewById(R.id.msgTitle) != null);

        TextView title = chat.mChatLayout.findViewById(R.id.msgTitle);
        assertEquals("Weekend bonus", title.getText().toString());
        chat.mChatLayout.findViewById(R.id.moreText).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TIMMiddleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("xhlive://recharge", intent.getStringExtra("custom"));
    }
}
