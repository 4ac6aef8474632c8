/*
 * Drives two-user room features through a guest's screen and the owner's screen of the same room,
 * using Robolectric and the test server. Each test opens its screens with its own phone suffix,
 * taps views or calls the activity's handlers, then waits with TestServer.await until the other
 * screen reflects the change. Dialogs and their list rows are reached through helpers that find
 * the latest dialog's window and lay out its list. Chat and message checks read the room's
 * public-screen message list. The shared Taps state is reset before each test.
 */
package com.obleza.liveroom.activity;

import static com.obleza.liveroom.activity.RoomActivityTest.openRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.room.bean.GameInfo;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.room.bean.PublicScreenInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.room.dialog.GiftRecordDialog;
import app.room.dialog.MicEmojiDialog;
import app.room.dialog.MicSeatDialogFactory;
import app.room.dialog.PeopleListDialog;
import app.room.dialog.SelectTabDialog;
import app.room.dialog.UserInfoDialog;
import app.room.dialog.ZennoRioPermissionDialog;

/** The room's jobs beyond entering, chat and gifts, with two people in the room where a job needs two. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @Before
    public void setUp() throws Exception {
        // Cleared before every test so that no tap state carries over from an earlier test.
        Taps.reset();
    }

    /** A guest's room, then the owner's own screen of it, once each sees the other. */
    static RoomActivity[] guestAndOwner(String n) throws Exception {
        // Both calls pass the same owner number as the room, so the two screens share one room.
        // Each test passes its own suffix, such as "21" or "36", so no two tests use the same
        // phones.
        RoomActivity guest = openRoom("139000003" + n, "138000003" + n);
        // Opened second so that the owner is the last one logged in, which is who later direct
        // ApiClient calls act for.
        RoomActivity owner = openRoom("138000003" + n, "138000003" + n);
        // Waits until both online lists hold two people, so a test never acts before each side
        // knows the other.
        TestServer.await(() -> owner.onlineUsers.size() == 2 && guest.onlineUsers.size() == 2);
        return new RoomActivity[]{guest, owner};
    }

    /** A row of a dialog's list, laid out as on a screen. */
    static View row(View root, int listId, int position) {
        // Fixed 1080 by 1920 sizes are measured and laid out because the list creates view holders
        // only after layout. Without this, findViewHolderForAdapterPosition returns null and the
        // itemView access throws. A position outside the laid-out rows fails the same way.
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(View root, int listId, int position) {
        Taps.tap(row(root, listId, position));
    }

    static View latestDialog() {
        // Uses the decor view, so findViewById searches the dialog's whole window and not just its
        // content area.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void chat(RoomActivity room, String text) {
        // The input has to be opened before text is set and sent, as a user would do.
        room.binding.optChat.performClick();
        room.binding.optChatInput.setText(text);
        room.binding.optChatSend.performClick();
    }

    private static boolean saw(RoomActivity room, String text) {
        // Only chat-type messages with exactly this text count. A system line carrying the same
        // words does not.
        return room.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_CHAT && text.equals(m.getContent()));
    }

    static boolean saw(RoomActivity room, int type) {
        // True when any message of this type has reached this screen, whatever its content.
        return room.messages.stream().anyMatch(m -> m.getType() == type);
    }

    @Test
    public void hostSeatsAndPutsDownAGuestWhoAlsoLeavesBySelf() throws Exception {
        RoomActivity[] rooms = guestAndOwner("21");
        RoomActivity guest = rooms[0], owner = rooms[1];
        // The guest's own id; the owner's screen is checked for it on each seat it should fill.
        int id = guest.selfInfo.getId();
        // empty seat → "put someone here" → the guest in the people list
        owner.seatViews[3].performClick();
        // The owner taps an empty seat, so the dialog that opens is the seating menu, not a user
        // card.
        Taps.tap(latestDialog().findViewById(R.id.upMicSeat));
        // the list puts the host first
        clickRow(latestDialog(), R.id.dialogPeopleListRecycle, 1);
        // Checked on the guest's screen, so this proves the server pushed the seating to the other
        // user.
        TestServer.await(() -> guest.micSeats[3].getUserId() == id);
        owner.seatViews[3].performClick();
        Taps.tap(latestDialog().findViewById(R.id.downMicSeat));
        TestServer.await(() -> guest.micSeats[3].isEmpty());

        // The guest taps an empty seat and sits down directly, with no dialog in between.
        guest.seatViews[5].performClick();
        TestServer.await(() -> owner.micSeats[5].getUserId() == id);
        // A second tap on the guest's own seat opens the menu that has the leave-seat choice.
        guest.seatViews[5].performClick();
        Taps.tap(latestDialog().findViewById(R.id.downMicSeatSelf));
        TestServer.await(() -> owner.micSeats[5].isEmpty());
    }

    @Test
    public void seatedGuestOpensTheMicWithTheVoiceToggle() throws Exception {
        RoomActivity guest = openRoom("13900000322", "13800000322");
        // Audio can only be toggled from a seat, so the guest sits first and waits for the server
        // to confirm it.
        guest.seatViews[3].performClick();
        TestServer.await(() -> guest.micSeats[3].getUserId() == guest.selfInfo.getId());
        guest.binding.optVoiceToggle.performClick();
        assertTrue(guest.roomController.isLocalAudioEnabled());
        // A second tap flips the state back, which shows the toggle does not only switch on.
        guest.binding.optVoiceToggle.performClick();
        assertFalse(guest.roomController.isLocalAudioEnabled());
    }

    @Test
    public void ownerClosesThePublicScreenAndChatIsRefused() throws Exception {
        RoomActivity[] rooms = guestAndOwner("23");
        RoomActivity guest = rooms[0], owner = rooms[1];
        owner.binding.optManage.performClick();
        // row 1: the public-screen toggle
        clickRow(latestDialog(), R.id.recyclerView, 1);
        // getEnablePublicScreen can be null; comparing against Boolean.FALSE waits for an explicit
        // false.
        TestServer.await(() -> Boolean.FALSE.equals(guest.roomAttributes.getEnablePublicScreen()));
        // The closing must not produce the "turned on" line that the reopening step later waits
        // for.
        assertFalse(saw(guest, PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN));
        chat(guest, "into the void");
        // Waiting for the refusal toast means the send was attempted before the owner's screen is
        // checked.
        TestServer.await(() -> "You can't chat now".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saw(owner, "into the void"));
        // opening it again is what the "turned on" line says
        owner.binding.optManage.performClick();
        clickRow(latestDialog(), R.id.recyclerView, 1);
        TestServer.await(() -> saw(guest, PublicScreenInfo.TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN));
    }

    @Test
    public void chatBanSilencesOnlyThatUser() throws Exception {
        RoomActivity[] rooms = guestAndOwner("24");
        RoomActivity guest = rooms[0], owner = rooms[1];
        // Called directly with the guest's profile instead of going through a seat menu.
        owner.onUserOpt(MicSeatDialogFactory.OPT_DISABLE_CHAT, guest.selfInfo);
        // Reads the guest's own profile, so the ban must have reached the guest's screen.
        TestServer.await(() -> !guest.selfInfo.isEnableChat());
        chat(guest, "muted words");
        // The owner's later message arriving at the guest gives the guest's earlier message time
        // to show up at the owner if it had got through.
        chat(owner, "owner words");
        TestServer.await(() -> saw(guest, "owner words"));
        assertFalse(saw(owner, "muted words"));
    }

    @Test
    public void adminRoleReachesTheOthersAndIsTakenBack() throws Exception {
        RoomActivity[] rooms = guestAndOwner("25");
        RoomActivity guest = rooms[0], owner = rooms[1];
        owner.onUserOpt(MicSeatDialogFactory.OPT_SET_ADMIN, guest.selfInfo);
        // Both the role flag and the public-screen line must arrive; either one alone could pass
        // while the other is lost.
        TestServer.await(() -> guest.selfInfo.isAdmin() && saw(guest, PublicScreenInfo.TYPE_OPT_USER_SET_ADMIN));
        owner.onUserOpt(MicSeatDialogFactory.OPT_UNSET_ADMIN, guest.selfInfo);
        // isViewer confirms the guest drops back to a plain viewer, not just that the admin flag
        // is off.
        TestServer.await(() -> guest.selfInfo.isViewer() && saw(guest, PublicScreenInfo.TYPE_OPT_USER_CANCEL_ADMIN));
    }

    @Test
    public void ownerLocksAllSeatsFromTheToolsAndOthersSeeIt() throws Exception {
        RoomActivity[] rooms = guestAndOwner("26");
        RoomActivity guest = rooms[0], owner = rooms[1];
        owner.binding.optManage.performClick();
        // row 2: lock all seats
        clickRow(latestDialog(), R.id.recyclerView, 2);
        // Every seat on the guest's screen must be locked; one unlocked seat keeps the wait going.
        TestServer.await(() -> Arrays.stream(guest.micSeats).allMatch(MicSeatInfo::isLocked));
        // Checked only after the wait, by which time the lock message is expected to have arrived
        // with the seat states.
        assertTrue(saw(guest, PublicScreenInfo.TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT));
    }

    @Test
    public void giftCounterCountsOnTheReceiversSeat() throws Exception {
        // The coins go to the owner of suffix 27, who is the one who sends the gift below.
        TestServer.giveCoins("13800000327", 100);
        // the owner, logged in last, is the one whose HTTP calls the app makes
        RoomActivity[] rooms = guestAndOwner("27");
        RoomActivity guest = rooms[0], owner = rooms[1];
        // The guest needs a seat, because the counter is read off the receiver's seat.
        guest.seatViews[3].performClick();
        owner.binding.optManage.performClick();
        // row 6 (after room manage): the gift counter
        clickRow(latestDialog(), R.id.recyclerView, 6);
        // Waits for both the counter flag and the seating, so the gift is sent only once both
        // hold.
        TestServer.await(() -> guest.giftCounterOn && owner.micSeats[3].getUserId() == guest.selfInfo.getId());
        // The expected "3" on seat 3 matches the second argument given here.
        owner.sendGift(2, 3, Collections.singletonList(guest.selfInfo.getId()), "");
        // seatGiftCounts is indexed by seat, so index 3 is the guest's seat.
        TestServer.await(() -> "3".equals(guest.seatGiftCounts[3].getText().toString()));
    }

    @Test
    public void giftRecordListsTheRoomsGiftsAndMine() throws Exception {
        TestServer.giveCoins("13800000328", 100);
        RoomActivity[] rooms = guestAndOwner("28");
        RoomActivity guest = rooms[0], owner = rooms[1];
        owner.sendGift(2, 1, Collections.singletonList(guest.selfInfo.getId()), "");
        // Waiting for the guest to see the gift line means the server has recorded it before the
        // record is opened.
        TestServer.await(() -> saw(guest, PublicScreenInfo.TYPE_SEND_GIFT));
        owner.binding.giftNum.performClick();
        GiftRecordDialog dialog = (GiftRecordDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The room tab starts with exactly the one gift sent above.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // the other tab: gifts the guest received (none)
        dialog.findViewById(R.id.gift_record_top_layout).performClick();
        // The tab choice appears in a popup window, which is fetched from the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.room_gift_record_me).performClick();
        // The list object is reused, so the same adapter is reloaded for the other tab.
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void micEmojiPlaysOnTheSendersSeatOnly() throws Exception {
        RoomActivity guest = openRoom("13900000329", "13800000329");
        guest.binding.optMicEmoji.performClick();
        // The emoji dialog may appear later, so the test waits for its type before reading its
        // views.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MicEmojiDialog);
        // The parent of the first icon found is the clickable item for that emoji.
        View emoji = (View) latestDialog().findViewById(R.id.icon).getParent();
        // not seated: refused
        emoji.performClick();
        assertFalse(saw(guest, PublicScreenInfo.TYPE_MIC_EMOJI));
        // The refusal is immediate and local: no message is sent and the toast gives the
        // need-a-seat text.
        assertEquals(guest.getString(R.string.room_mic_emoji_need_seat), ShadowToast.getTextOfLatestToast());
        guest.seatViews[3].performClick();
        TestServer.await(() -> guest.micSeats[3].getUserId() == guest.selfInfo.getId());
        emoji.performClick();
        assertTrue(saw(guest, PublicScreenInfo.TYPE_MIC_EMOJI));
        // micEmoji3 belongs to seat 3, the seat the guest just took.
        assertEquals(View.VISIBLE, guest.binding.micEmoji3.getVisibility());
    }

    @Test
    public void onlinePeopleListOpensAUserCard() throws Exception {
        RoomActivity guest = openRoom("13900000330", "13800000330");
        guest.binding.onlineUserNum.performClick();
        Dialog people = ShadowDialog.getLatestDialog();
        assertTrue(people instanceof PeopleListDialog);
        // alone in the room, the only row is the user's own card
        clickRow(latestDialog(), R.id.dialogPeopleListRecycle, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
    }

    @Test
    public void ownerSwitchesToAnH5GameThenACloudGameAndGrantsControl() throws Exception {
        // The server's state is changed while holding its lock, since the server may use it from
        // other threads at the same time.
        synchronized (TestServer.server().state) {
            // Thirty minutes of play time, in milliseconds, so picking a game is not turned into a
            // buy-time offer.
            TestServer.server().state.userForPhone("13800000331").room.remainPlayTime = 30 * 60_000L;
        }
        RoomActivity[] rooms = guestAndOwner("31");
        RoomActivity guest = rooms[0], owner = rooms[1];
        // This direct call acts for the owner, who logged in last.
        List<GameInfo> games = ApiClient.api().gameListWithTab(0, "").execute().body().getData().getGameList();
        // get() throws if the catalogue holds no game of this type, which fails the test early.
        GameInfo h5 = games.stream().filter(g -> g.type == GameInfo.TYPE_GAME).findFirst().get();
        GameInfo cloud = games.stream().filter(g -> g.type == GameInfo.TYPE_CLOUD_GAME).findFirst().get();
        owner.onSelected(h5);
        TestServer.await(() -> guest.playType == RoomActivity.PLAY_TYPE_GAME);
        // Checked only after the guest's play type changed, since the container is shown as part
        // of the switch.
        assertEquals(View.VISIBLE, guest.binding.playContainer.getVisibility());
        assertEquals(h5.id, guest.binding.gameView.getGameId());
        owner.onSelected(cloud);
        TestServer.await(() -> guest.playType == RoomActivity.PLAY_TYPE_CLOUD_GAME);
        assertEquals(View.VISIBLE, guest.binding.zennoRioContainer.getVisibility());
        // Switching to the cloud game hides the web game's container, so only one play shows at a
        // time.
        assertEquals(View.GONE, guest.binding.playContainer.getVisibility());

        // the seated guest gets control from the permission list, then loses it; an open list follows the seats
        owner.binding.zennoRioManage.performClick();
        // The dialog is opened before the guest sits down, to check that a list already open
        // updates itself.
        ZennoRioPermissionDialog open = (ZennoRioPermissionDialog) ShadowDialog.getLatestDialog();
        guest.seatViews[3].performClick();
        // Exactly one seated user is expected, the guest, because the owner is not on a seat.
        TestServer.await(() -> open.seatedUsers.size() == 1);
        open.dismiss();
        // The first pass turns control on and the second turns it off again, each through a
        // freshly opened dialog.
        for (int expected : new int[]{UserInfo.USER_CLOUD_GAME_PERMISSION_ON, UserInfo.USER_CLOUD_GAME_PERMISSION_OFF}) {
            owner.binding.zennoRioManage.performClick();
            // Row 0 is the guest, the only seated user, and the status view is the toggle itself.
            row(latestDialog(), R.id.dialogOptListRecycle, 0).findViewById(R.id.permissionStatus).performClick();
            // the owner's list must know it too before the next tap
            TestServer.await(() -> guest.selfInfo.getZennoRioPermission() == expected && owner.onlineUsers.stream()
                    .anyMatch(u -> u.getId() == guest.selfInfo.getId() && u.getZennoRioPermission() == expected));
        }
    }

    @Test
    public void guestsFilmFollowsTheOwnersPause() throws Exception {
        // A film with only an id set is enough to start playback here.
        RoomActivity[] rooms = guestAndOwner("34");
        RoomActivity guest = rooms[0], owner = rooms[1];
        MovieInfo movie = new MovieInfo();
        movie.id = 1;
        owner.onSelected(movie);
        PLVideoView player = guest.binding.movieView.findViewById(R.id.room_movie_pl_video_view);
        PLVideoView ownersPlayer = owner.binding.movieView.findViewById(R.id.room_movie_pl_video_view);
        // the owner pauses the film once it plays on their screen too (each player reads the file first)
        TestServer.await(() -> player.isPlaying() && ownersPlayer.isPlaying());
        assertEquals(RoomActivity.PLAY_TYPE_MOVIE, guest.playType);
        assertEquals(View.VISIBLE, guest.binding.movieContainer.getVisibility());
        owner.binding.movieView.findViewById(R.id.room_movie_play).performClick();
        // The guest's player, not the owner's, is checked, so this proves the pause reached the
        // other screen.
        TestServer.await(() -> player.getPlayerState() == PlayerState.PAUSED);
    }

    @Test
    public void reportFromTheMoreMenuOpensTheReportScreen() throws Exception {
        RoomActivity guest = openRoom("13900000332", "13800000332");
        guest.binding.more.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the row is found by its label, as a user finds it
        java.util.ArrayList<View> labels = new java.util.ArrayList<>();
        // findViewsWithText matches the label text, so the test follows the menu as it reads, not
        // by a view id.
        popup.getContentView().findViewsWithText(labels, guest.getString(R.string.report), View.FIND_VIEWS_WITH_TEXT);
        ((View) labels.get(0).getParent()).performClick();
        android.content.Intent report = shadowOf(guest).getNextStartedActivity();
        // getNextStartedActivity returns the intent the guest's screen started, which is then
        // checked.
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(guest.roomId, report.getStringExtra(ReportActivity.EXTRA_ID));
        // getIntExtra defaults to 0, so a missing type extra fails unless TYPE_ROOM is itself 0.
        assertEquals(ReportActivity.TYPE_ROOM, report.getIntExtra(ReportActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void boughtPlayTimeReachesTheOpenGamePicker() throws Exception {
        TestServer.giveCoins("13800000333", 100);
        RoomActivity room = openRoom("13800000333", "13800000333");
        // Choosing the game scene opens the picker as a fragment tagged "selectTab", which is
        // waited for by that tag.
        room.onSceneSelected(RoomActivity.PLAY_TYPE_GAME);
        TestServer.await(() -> room.getSupportFragmentManager().findFragmentByTag("selectTab") != null);
        SelectTabDialog picker = (SelectTabDialog) room.getSupportFragmentManager().findFragmentByTag("selectTab");
        // The starting value is recorded so that only the purchase's effect is measured.
        long before = picker.playTimeMillis;
        // Bought outside the picker, through the API as the owner, so the picker must learn of it
        // from the server.
        ApiClient.api().buyPlayTime(room.roomId, "1", 30, 30 * 60_000).execute();
        // For example, a picker showing 0 must reach exactly 1,800,000 ms, the 30 minutes passed
        // as the last argument.
        TestServer.await(() -> picker.playTimeMillis == before + 30 * 60_000L);
    }

    @Test
    public void ownerTurnsVideoSeatsOffAndOthersSeeIt() throws Exception {
        RoomActivity[] rooms = guestAndOwner("36");
        RoomActivity guest = rooms[0], owner = rooms[1];
        // the guest on a video seat turns the camera on
        guest.seatViews[1].performClick();
        TestServer.await(() -> guest.micSeats[1].getUserId() == guest.selfInfo.getId());
        guest.binding.optVideoToggle.performClick();
        assertTrue(guest.roomController.isLocalVideoEnabled());
        // the others see the seat's video mark follow the camera, and go with its user
        View mark = owner.binding.micSeat1VideoIcon;
        // The owner's view of the guest's seat follows the camera, so it is waited for instead of
        // asserted.
        TestServer.await(mark::isSelected);
        guest.binding.optVideoToggle.performClick();
        TestServer.await(() -> !mark.isSelected());
        guest.binding.optVideoToggle.performClick();
        TestServer.await(mark::isSelected);
        // a member who moves to the other video seat keeps the mark
        guest.seatViews[2].performClick();
        // Moving from seat 1 to seat 2 must move the mark and empty seat 1 in one step.
        TestServer.await(() -> owner.binding.micSeat2VideoIcon.isSelected() && !mark.isSelected() && guest.micSeats[1].isEmpty());
        guest.seatViews[1].performClick();
        TestServer.await(() -> mark.isSelected() && !owner.binding.micSeat2VideoIcon.isSelected() && guest.micSeats[2].isEmpty());
        guest.seatViews[1].performClick();
        // Leaving the seat also turns the camera off, as the check on isLocalVideoEnabled below
        // confirms.
        Taps.tap(latestDialog().findViewById(R.id.downMicSeatSelf));
        TestServer.await(() -> owner.micSeats[1].isEmpty() && !mark.isSelected() && guest.micSeats[1].isEmpty());
        assertFalse(guest.roomController.isLocalVideoEnabled());
        // sitting down again turns the camera on as its toggle says
        guest.seatViews[1].performClick();
        // The camera comes back on without a toggle tap because the toggle was left on before
        // leaving.
        TestServer.await(mark::isSelected);
        owner.binding.optManage.performClick();
        // row 4: video seats, on from the start
        clickRow(latestDialog(), R.id.recyclerView, 4);
        TestServer.await(() -> saw(guest, PublicScreenInfo.TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT));
        // Written as not TRUE so that both false and null pass.
        assertFalse(Boolean.TRUE.equals(guest.roomAttributes.getEnableVideoSeat()));
        // the video seats go, and the camera with them
        assertEquals(View.GONE, guest.binding.micSeat1Container.getVisibility());
        assertEquals(View.GONE, guest.binding.micSeat2VideoIcon.getVisibility());
        // Closing the video seats turns the guest's camera off, even though the guest did not
        // touch the toggle.
        assertFalse(guest.roomController.isLocalVideoEnabled());
        // its user is taken off, and on another seat the camera stays off
        TestServer.await(() -> owner.micSeats[1].isEmpty() && !mark.isSelected());
        guest.seatViews[3].performClick();
        TestServer.await(() -> owner.micSeats[3].getUserId() == guest.selfInfo.getId());
        // On an ordinary seat the toggle does not turn the camera on, so local video stays off.
        guest.binding.optVideoToggle.performClick();
        assertFalse(guest.roomController.isLocalVideoEnabled());
    }

    @Test
    public void aUserCardSaysHelloAndTheMessageButtonOpensTheChats() throws Exception {
        RoomActivity[] rooms = guestAndOwner("35");
        RoomActivity guest = rooms[0];
        guest.binding.onlineUserNum.performClick();
        // The dialog is kept so its adapter can be checked after the host leaves.
        PeopleListDialog list = (PeopleListDialog) ShadowDialog.getLatestDialog();
        // the host is listed first
        clickRow(latestDialog(), R.id.dialogPeopleListRecycle, 0);
        Taps.tap(latestDialog().findViewById(R.id.sayHello));
        // The first started activity is the chat, which this call consumes. The next call below
        // then sees only the later start.
        android.content.Intent chat = shadowOf(guest).getNextStartedActivity();
        assertEquals(ChatDialogActivity.class.getName(), chat.getComponent().getClassName());
        // the open list follows who is in the room
        rooms[1].onBackPressed();
        // One row, the guest, is left once the owner's departure reaches the guest's screen.
        TestServer.await(() -> list.adapter.getItemCount() == 1);
        guest.binding.optMessage.performClick();
        assertEquals(ConversationDialogActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }
}
