/*
 * Checks an owner's room settings screen against the test server. open logs the owner in, enters
 * the room to get the session the settings calls use, and starts the screen with the room id and
 * attributes as extras. Each test edits one setting through its dialog and checks both the
 * screen's text and the server's room record, seeding server state under its lock where needed.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import app.device.UserSession;
import app.room.dialog.RoomInfoEditDialog;

/** The room settings screen of an owner, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageActivityTest {

    /** Logs the owner in, enters their room (this gives the session the room calls go through) and opens the screen. */
    static RoomManageActivity open(String phone) throws Exception {
        // Logging in returns the server's user record, whose room id is used for entering the room
        // and for the intent.
        ServerState.User owner = TestServer.login(phone);
        RoomConnectInfo info = ApiClient.api().enterRoom(owner.room.id, "").execute().body().getData();
        // The session key from entering the room is set before the screen starts, since the
        // screen's room calls go through it.
        UserSession.getInstance().setSessionKey(info.getRoom().sessionId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomManageActivity.class);
        intent.putExtra(RoomManageActivity.ROOM_ID_EXTRA, owner.room.id);
        // The attributes returned by enterRoom are passed in, so the screen starts from the
        // server's current settings.
        intent.putExtra(RoomManageActivity.ROOM_INFO_EXTRA, info.getRoom().attributes);
        RoomManageActivity activity = Robolectric.buildActivity(RoomManageActivity.class, intent).setup().get();
        TestServer.await(() -> true);
        return activity;
    }

    /** Types into the edit dialog that is up and confirms it. */
    static void confirm(String text, boolean primary) {
        // The cast fails if the latest dialog is not the edit dialog, which catches a tap that
        // opened the wrong dialog.
        RoomInfoEditDialog dialog = (RoomInfoEditDialog) ShadowDialog.getLatestDialog();
        (primary ? dialog.primaryInput : dialog.secondaryInput).setText(text);
        // The title's confirm button submits whatever text is in the fields.
        dialog.findViewById(R.id.title_opt).performClick();
    }

    @Test
    public void renamesTheRoom() throws Exception {
        RoomManageActivity activity = open("13800000401");
        activity.binding.roomManageNextZero.performClick();
        confirm("Late show", true);
        ServerState.Room room = TestServer.server().state.userForPhone("13800000401").room;
        // The screen's label is waited for first, so the server field is read only after the round
        // trip.
        TestServer.await(() -> "Late show".equals(activity.binding.roomManageName.getText().toString()));
        assertEquals("Late show", room.name);
    }

    @Test
    public void lockingAsksForAPasswordFirstThenUnlocks() throws Exception {
        RoomManageActivity activity = open("13800000402");
        ServerState.Room room = TestServer.server().state.userForPhone("13800000402").room;
        // Turning the switch on does not lock the room right away; it opens the password dialog
        // first.
        activity.binding.roomManageSwitch.setChecked(true);
        confirm("1234", true);
        TestServer.await(() -> room.lock);
        assertEquals("1234", room.password);
        // Unlocking needs no dialog: turning the switch off alone clears the lock on the server.
        activity.binding.roomManageSwitch.setChecked(false);
        TestServer.await(() -> !room.lock);
    }

    @Test
    public void passwordMustHaveFourDigits() throws Exception {
        ServerState.Room room = TestServer.server().state.userForPhone("13800000403").room;
        // The room is locked and given a password before the screen opens, so the screen starts
        // with a password row to edit.
        synchronized (TestServer.server().state) {
            room.password = "1111";
            room.lock = true;
        }
        RoomManageActivity activity = open("13800000403");
        activity.binding.roomManageNextThree.performClick();
        // Captured before confirming so the same dialog can be checked as still showing after the
        // refusal.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three digits are refused with a toast and the dialog stays open for another try.
        confirm("123", true);
        assertEquals(activity.getString(R.string.room_password_length_must_4_digits), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Goes to the same dialog, since a refused entry leaves it as the latest.
        confirm("2468", true);
        TestServer.await(() -> "2468".equals(activity.binding.roomManagePassword.getText().toString()));
        assertEquals("2468", room.password);
    }

    @Test
    public void changesTheWelcomeMessage() throws Exception {
        RoomManageActivity activity = open("13800000404");
        activity.binding.roomManageNextFour.performClick();
        confirm("Hello all", false);
        ServerState.Room room = TestServer.server().state.userForPhone("13800000404").room;
        TestServer.await(() -> "Hello all".equals(activity.binding.roomManageTitle.getText().toString()));
        assertEquals("Hello all", room.welcomeMsg);
    }

    @Test
    public void uploadsACoverPickedFromTheGallery() throws Exception {
        // The write permission is granted before the screen opens, so choosing a picture is not
        // blocked by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RoomManageActivity activity = open("13800000405");
        activity.binding.chooseHead.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // The gallery is started for a result, and its intent is kept to send the result back
        // below.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // the gallery's crop writes the picked picture to the temp file
        try (FileOutputStream out = new FileOutputStream(activity.headIconUri.getPath())) {
            // A blank 64 by 64 image at JPEG quality 90 is enough for a non-empty upload.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        ServerState.Room room = TestServer.server().state.userForPhone("13800000405").room;
        // The server icon must be non-empty and equal to the screen's room info, showing the
        // uploaded address came back to the screen.
        TestServer.await(() -> !room.icon.isEmpty() && room.icon.equals(activity.roomInfo.getIcon()));
    }

    @Test
    public void liftsAChatBanFromTheMutedList() throws Exception {
        ServerState state = TestServer.server().state;
        ServerState.User guest = state.userForPhone("13900000406");
        synchronized (state) {
            // The guest is muted on the server before the screen opens, so the muted list loads
            // with one entry.
            state.userForPhone("13800000406").room.muted.add(guest.id);
        }
        RoomManageActivity activity = open("13800000406");
        // Waiting for the list to load keeps onChat from running before the list is filled.
        TestServer.await(() -> activity.disabledUsers.size() == 1);
        activity.onChat(guest.id);
        // The server set is checked too, so the lift is not only a change on the screen.
        TestServer.await(() -> activity.disabledUsers.isEmpty());
        assertFalse(state.userForPhone("13800000406").room.muted.contains(guest.id));
    }
}
