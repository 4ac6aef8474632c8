/*
 * Drives room screens for a guest and an owner against the shared test server. Each test first
 * edits that owner's room in ServerState. It then opens one or more RoomActivity screens on the
 * same room and uses TestServer.await until they show what the server sent. A tap on one screen is
 * checked on another screen's fields, such as seatQueue, micSeats and seatNames. Dialog buttons
 * are pressed through answer and Taps, so setUp must clear the double-tap guard before any test
 * taps.
 */
package com.obleza.liveroom.activity;

import static com.obleza.liveroom.activity.RoomActivityTest.openRoom;
import static com.obleza.liveroom.activity.RoomJobsTest.clickRow;
import static com.obleza.liveroom.activity.RoomJobsTest.guestAndOwner;
import static com.obleza.liveroom.activity.RoomJobsTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.server.ServerState;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.room.dialog.NoticeDialog;
import app.room.dialog.PeopleListDialog;

/** Seats beyond sitting down (queue, invitation, refusals, labels, counts) and the room's other buttons. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatsTest {

    @Before
    public void setUp() throws Exception {
        // Every answer call below passes through that guard, and a stale stored tap time from an
        // earlier test could swallow the first of them.
        Taps.reset();
    }

    /**
     * Looks up the owner's room through the owner's phone. Tests change its fields before any
     * screen opens, so the first room data a screen loads already carries them.
     */
    private static ServerState.Room roomOf(String ownerPhone) {
        return TestServer.server().state.userForPhone(ownerPhone).room;
    }

    /**
     * Taps the button on whichever dialog was shown last, after Taps has moved the looper a second
     * on. The dialog may belong to any open screen, since Robolectric tracks the latest dialog for
     * the whole application.
     */
    private static void answer(int buttonId) {
        Taps.tap(latestDialog().findViewById(buttonId));
    }

    @Test
    public void viewerQueuesLeavesAndQueuesAgainThenTheHostSeatsThem() throws Exception {
        // Changes to the server's state are made while holding that state object's own lock.
        synchronized (TestServer.server().state) {
            // With the queue on, a viewer's seat click followed by confirm adds them to seatQueue
            // instead of seating them, as the waits below check.
            roomOf("13800000341").queueMicSeat = true;
        }
        RoomActivity first = openRoom("13900000341", "13800000341");
        int id = first.selfInfo.getId();
        first.seatViews[3].performClick();
        answer(R.id.confirm);
        TestServer.await(() -> first.seatQueue.contains(id));
        // a manager who comes later gets the queue as it stands; a queued member who leaves goes off it
        RoomActivity owner = openRoom("13800000341", "13800000341");
        TestServer.await(() -> owner.seatQueue.contains(id));
        first.onBackPressed();
        TestServer.await(() -> owner.seatQueue.isEmpty());
        // The same phone opens the room again, so this new screen has the same user id as before.
        RoomActivity guest = openRoom("13900000341", "13800000341");
        // Each pass clicks the same seat and confirms, which joins, then leaves, then joins the
        // queue again. After every pass the owner's copy and the guest's copy of the queue must
        // agree.
        for (boolean queued : new boolean[]{true, false, true}) {
            guest.seatViews[3].performClick();
            answer(R.id.confirm);
            TestServer.await(() -> owner.seatQueue.contains(id) == queued && guest.seatQueue.contains(id) == queued);
        }
        // the host's pick list is the queue; the queued guest sits at once
        owner.seatViews[4].performClick();
        answer(R.id.upMicSeat);
        PeopleListDialog list = (PeopleListDialog) ShadowDialog.getLatestDialog();
        // The first figure counts the rows in the list; here that is the one queued guest.
        assertEquals("1/11", list.toolbar.optTextView.getText().toString());
        // the open list follows the queue: the guest leaves, then comes back and queues again
        guest.onBackPressed();
        TestServer.await(() -> "0/11".equals(list.toolbar.optTextView.getText().toString()));
        RoomActivity back = openRoom("13900000341", "13800000341");
        back.seatViews[3].performClick();
        answer(R.id.confirm);
        TestServer.await(() -> "1/11".equals(list.toolbar.optTextView.getText().toString()));
        // Row 0 is the only row, the queued guest. Picking it moves the guest to seat 4 and
        // empties the owner's queue.
        clickRow(list.getWindow().getDecorView(), R.id.dialogPeopleListRecycle, 0);
        TestServer.await(() -> back.micSeats[4].getUserId() == id && owner.seatQueue.isEmpty());
        // Unlike the invitation in the next test, seating someone from the queue needs no answer
        // from the guest.
        assertFalse(back.micSeats[4].isPassive());
    }

    @Test
    public void invitedGuestDeclinesThenAcceptsTheSeat() throws Exception {
        // guestAndOwner returns the guest's screen first and the owner's second, both in the same
        // room.
        RoomActivity[] rooms = guestAndOwner("42");
        RoomActivity guest = rooms[0], owner = rooms[1];
        int id = guest.selfInfo.getId();
        // With no queue in this room, the guest's click seats them straight away on seat 7.
        guest.seatViews[7].performClick();
        TestServer.await(() -> owner.micSeats[7].getUserId() == id);
        // The first pass declines the invitation with cancel and the second accepts it with
        // confirm. Each pass sends a fresh invitation to seat 3.
        for (int button : new int[]{R.id.cancel, R.id.confirm}) {
            owner.seatViews[3].performClick();
            answer(R.id.upMicSeat);
            PeopleListDialog list = (PeopleListDialog) ShadowDialog.getLatestDialog();
            assertEquals("2/11", list.toolbar.optTextView.getText().toString());
            // the list puts the host first
            clickRow(latestDialog(), R.id.dialogPeopleListRecycle, 1);
            // The invitation reaches the guest as a NoticeDialog, which answer then taps.
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
            // held for the guest, who keeps seat 7 until accepting
            assertTrue(owner.micSeats[3].isPassive());
            assertEquals(id, owner.micSeats[7].getUserId());
            // While the seat is held, its shown name comes from the seat's own getName and not
            // from a user's nickname.
            assertEquals(owner.micSeats[3].getName(owner), owner.seatNames[3].getText().toString());
            answer(button);
            // Cancel must free seat 3 again; confirm must turn the held seat into a real one.
            TestServer.await(() -> button == R.id.cancel ? owner.micSeats[3].isEmpty() : !owner.micSeats[3].isPassive());
        }
        assertEquals(guest.selfInfo.getNickName(), owner.seatNames[3].getText().toString());
        assertEquals(id, owner.micSeats[3].getUserId());
        assertTrue(owner.micSeats[7].isEmpty());
    }

    @Test
    public void viewerIsToldWhyASeatRefusesThem() throws Exception {
        synchronized (TestServer.server().state) {
            // Seat 4 is locked and seat 5 closed before the guest arrives, so each click is
            // refused with its own toast text.
            roomOf("13800000343").seats[4].locked = true;
            roomOf("13800000343").seats[5].closed = true;
        }
        RoomActivity guest = openRoom("13900000343", "13800000343");
        guest.seatViews[4].performClick();
        TestServer.await(() -> "The seat is locked".equals(ShadowToast.getTextOfLatestToast()));
        guest.seatViews[5].performClick();
        TestServer.await(() -> "The seat is closed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void seatShowsTheUsersLabelAndOnlyManagersGetTheTools() throws Exception {
        synchronized (TestServer.server().state) {
            // The label is added to the guest's server user before the room opens, so only the
            // seat this user takes should show it.
            TestServer.server().state.userForPhone("13900000344").labels.add("http://127.0.0.1/label.png");
        }
        RoomActivity[] rooms = guestAndOwner("44");
        RoomActivity guest = rooms[0], owner = rooms[1];
        assertEquals(View.GONE, guest.binding.optManage.getVisibility());
        assertEquals(View.VISIBLE, owner.binding.optManage.getVisibility());
        // a viewer's mic stays closed off the seats
        guest.binding.optVoiceToggle.performClick();
        assertFalse(guest.roomController.isLocalAudioEnabled());
        // With no queue, this click seats the guest directly on seat 3.
        guest.seatViews[3].performClick();
        TestServer.await(() -> owner.micSeats[3].getUserId() == guest.selfInfo.getId());
        assertEquals(View.VISIBLE, owner.seatLabels[3].getVisibility());
        // Seat 4 is empty, so its label stays hidden.
        assertEquals(View.GONE, owner.seatLabels[4].getVisibility());
    }

    @Test
    public void giftCountsReachALateJoinerAndFollowTheReceiversSeat() throws Exception {
        ServerState.User guestUser = TestServer.server().state.userForPhone("13900000345");
        synchronized (TestServer.server().state) {
            roomOf("13800000345").giftCounter = true;
            // Records five gifts already received by the guest, so a screen opened afterwards must
            // learn the count from the room data it loads.
            roomOf("13800000345").received.put(guestUser.id, 5);
        }
        RoomActivity guest = openRoom("13900000345", "13800000345");
        TestServer.await(() -> guest.giftCounterOn);
        guest.seatViews[3].performClick();
        TestServer.await(() -> "5".equals(guest.seatGiftCounts[3].getText().toString()));
        guest.seatViews[5].performClick();
        TestServer.await(() -> "5".equals(guest.seatGiftCounts[5].getText().toString()));
        // When the guest moves from seat 3 to seat 5, the count of 5 moves too and seat 3's text
        // is cleared to an empty string.
        assertEquals("", guest.seatGiftCounts[3].getText().toString());
    }

    @Test
    public void shareFromTheMoreMenuSaysTheAppIsNotInstalled() throws Exception {
        RoomActivity guest = openRoom("13900000346", "13800000346");
        // The more button opens a popup; shareLayout inside it opens another popup, whose
        // share_icon_wx button is tapped. Each popup is reached through the application's latest
        // popup window.
        guest.binding.more.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.shareLayout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_icon_wx).performClick();
        TestServer.await(() -> guest.getString(R.string.login_weixin_no_install).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreadChatsShowOnTheRoomsMessageButton() throws Exception {
        // The guest logs in to IM first, and the IM identity returned is the one the injected
        // message is addressed to.
        String self = ChatActivityTest.loginToIm("13900000347");
        RoomActivity guest = openRoom("13900000347", "13800000347");
        TIMManager.getInstance().injectMessage(self, "34702", "are you in a room?");
        TextView badge = guest.binding.msgTotalUnread;
        TestServer.await(() -> badge.getVisibility() == View.VISIBLE
                && String.valueOf(TIMManager.getInstance().getTotalUnread()).equals(badge.getText().toString()));
    }

    @Test
    public void aMemberBannedInTheRoomIsToldAndLeaves() throws Exception {
        RoomActivity guest = openRoom("13900000348", "13800000348");
        // The ban is applied on the server after the guest's screen is open, so the screen learns
        // of it while in the room.
        TestServer.server().rooms.ban(TestServer.server().state.userForPhone("13900000348"));
        TestServer.await(guest::isFinishing);
        assertEquals(guest.getString(R.string.request_error_account_banned), ShadowToast.getTextOfLatestToast());
    }
}
