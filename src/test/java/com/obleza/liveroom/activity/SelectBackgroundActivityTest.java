/*
 * Logs an owner in and enters their room to get its session key, then opens
 * SelectBackgroundActivity. The test picks the second background from the list the server returns
 * and saves it with the title bar's action. It then checks that the server stored that
 * background's URL. It also checks that the screen finished after starting RoomActivity with the
 * URL and with flags that bring an existing room screen back.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.UserSession;

/** Picking a room background from room/backgroundList and saving it. */
@RunWith(RobolectricTestRunner.class)
public class SelectBackgroundActivityTest {

    @Test
    public void savesThePickedBackgroundAndGoesBackToTheRoom() throws Exception {
        ServerState.User owner = TestServer.login("13800000601");
        RoomConnectInfo info = ApiClient.api().enterRoom(owner.room.id, "").execute().body().getData();
        // The activity's requests need the room session key that enterRoom returned.
        UserSession.getInstance().setSessionKey(info.getRoom().sessionId);
        SelectBackgroundActivity activity = Robolectric.buildActivity(SelectBackgroundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectBackgroundActivity.class)).setup().get();
        TestServer.await(() -> activity.backgroundAdapter.getItemCount() == 3);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric lays nothing out by itself; measuring and laying out the list makes it bind
        // view holders, so item 1 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String url = activity.backgroundAdapter.backgrounds.get(1).getUrl();
        activity.findViewById(R.id.title_opt).performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(url, owner.room.background);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(SelectBackgroundActivity.EXTRA_BG_URL));
        int back = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // The mask checks only these two flags, so any other flags set on the intent don't fail
        // the test.
        assertEquals(back, next.getFlags() & back);
    }
}
