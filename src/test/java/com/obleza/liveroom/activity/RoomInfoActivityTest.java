/*
 * Opens RoomInfoActivity as the room's owner with one admin already added on the server, waits for
 * the room/roomInfo data, and checks the host name, room name and admin list. It then has the host
 * pick unset-admin on that admin and checks the page finishes with RESULT_OK, the opt code and the
 * chosen user in its result intent.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.room.dialog.MicSeatDialogFactory;

/** The room info page: host, gift wall and admins from room/roomInfo; a user card's choice goes back to the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomInfoActivityTest {

    @Test
    public void showsTheRoomAndReturnsTheHostsChoiceOnAnAdmin() throws Exception {
        ServerState state = TestServer.server().state;
        ServerState.User owner = TestServer.login("13800000501");
        ServerState.User admin = state.userForPhone("13900000501");
        // The admin is added under the state lock before the page loads, so roomInfo reports
        // exactly one admin.
        synchronized (state) {
            owner.room.admins.add(admin.id);
        }
        UserInfo self = new UserInfo();
        self.setId(owner.id);
        // self carries the owner's id and role 1, the role this test gives the host.
        self.setRole(1);
        RoomAttributesInfo attributes = new RoomAttributesInfo();
        // Only the name is preset in the attributes; the host and admins come from the server.
        attributes.setName(owner.room.name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomInfoActivity.class)
                .putExtra(RoomInfoActivity.EXTRA_ROOM_INFO, attributes)
                .putExtra(RoomInfoActivity.EXTRA_ROOM_ID, owner.room.id)
                .putExtra(RoomInfoActivity.EXTRA_SELF_INFO, self)
                .putParcelableArrayListExtra(RoomInfoActivity.EXTRA_ONLINE_USER_LIST, new ArrayList<UserInfo>());
        RoomInfoActivity activity = Robolectric.buildActivity(RoomInfoActivity.class, intent).setup().get();
        // roomDetail stays null until the room/roomInfo reply has been applied.
        TestServer.await(() -> activity.roomDetail != null);

        assertEquals(owner.nickName, activity.hostNameView.getText().toString());
        assertEquals(owner.room.name, activity.roomNameView.getText().toString());
        assertEquals(1, activity.adminAdapter.getItemCount());
        // the host taps the admin and removes them: the page closes with the choice for the room
        activity.onUserClick(activity.adminAdapter.users.get(0));
        // In the card for an admin, the setAdmin button yields OPT_UNSET_ADMIN.
        ShadowDialog.getLatestDialog().findViewById(R.id.setAdmin).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the opt code and the admin's UserInfo, so the room screen can apply
        // the choice.
        assertEquals(MicSeatDialogFactory.OPT_UNSET_ADMIN, result.getIntExtra(RoomInfoActivity.EXTRA_OPT_CODE, 0));
        assertEquals(admin.id, ((UserInfo) result.getParcelableExtra(RoomInfoActivity.EXTRA_USER_INFO)).getId());
    }
}
