/*
 * Tests RoomActivity and two gift widgets against TestServer's room WebSocket and HTTP endpoints.
 * openRoom is the shared entry: it logs in, enters the owner's room through the API, starts
 * RoomActivity with the room id, the connect info and the user's own UserInfo, then waits until
 * the controller is joined and the user's own entry is in both the online list and the public
 * screen. Tests then act through views, public methods or fields and wait on the activity's
 * messages, seats, flags or finishing state. Each test seeds a different owner so rooms share no
 * members; passing the owner's own phone as the login makes that user the host.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.PublicScreenInfo;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.server.ServerState;
import com.obleza.liveroom.widgets.GifLineView;
import com.obleza.liveroom.widgets.GiftPanelView;

import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import app.device.UserSession;
import app.gift.popup.GiftMicSeatPopup;
import app.room.dialog.MicSeatDialogFactory;

/** The room screen against the server replacement's room WebSocket and HTTP endpoints. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    /** Logs the user in, enters the owner's room as the entry screens do and opens RoomActivity. */
    public static RoomActivity openRoom(String phone, String ownerPhone) throws Exception {
        ServerState.User user = TestServer.login(phone);
        String roomId = TestServer.server().state.userForPhone(ownerPhone).room.id;
        // The room is entered synchronously first, and its connect info is handed to the activity
        // in the intent.
        RoomConnectInfo info = ApiClient.api().enterRoom(roomId, "").execute().body().getData();
        LoginInfo login = UserSession.getInstance().getLoginInfo();
        // Only the id and nickname are set on self; seat and kick checks compare users by this id.
        UserInfo self = new UserInfo();
        self.setId(user.id);
        self.setNickName(login.getNickName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class);
        intent.putExtra(RoomActivity.EXTRA_ROOM_ID, roomId);
        intent.putExtra(RoomActivity.EXTRA_CONNECT_INFO, info);
        intent.putExtra(RoomActivity.EXTRA_SELF_INFO, self);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        // the user's own join comes after the room's lists
        TestServer.await(() -> room.roomController.isJoined()
                && room.onlineUsers.stream().anyMatch(u -> u.getId() == user.id)
                && room.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_OPT_USER_ENTER));
        return room;
    }

    @Test
    public void entersTheRoomAndShowsIt() throws Exception {
        RoomActivity room = openRoom("13900000301", "13800000301");
        ServerState.Room server = TestServer.server().state.userForPhone("13800000301").room;
        assertEquals(server.name, room.binding.roomName.getText().toString());
        assertEquals(String.valueOf(room.onlineUsers.size()), room.binding.onlineUserNum.getText().toString());
        assertTrue(room.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_OPT_USER_ENTER));
        // the room's notice and welcome line come with the entry
        assertTrue(room.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_ROOM_NOTICE));
        assertTrue(room.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_WELCOME));
    }

    @Test
    public void theSoundSwitchSilencesAndRestoresTheRoom() throws Exception {
        RoomActivity room = openRoom("13900000312", "13800000312");
        // The engine's private playbackVolume is read by reflection; the asserts expect 100 for
        // sound on and 0 for silence.
        Field volume = RtcEngine.class.getDeclaredField("playbackVolume");
        volume.setAccessible(true);
        RtcEngine engine = room.roomController.getRtcEngine();
        // the switch starts as the engine plays: sound on; it lies in the window, where a finger reaches it
        assertEquals(100, volume.getInt(engine));
        // getGlobalVisibleRect returns false when the view lies wholly outside the window.
        assertTrue(room.binding.optAudioToggle.getGlobalVisibleRect(new Rect()));
        assertEquals("Sound on", room.binding.optAudioToggle.getText().toString());
        // Each click flips both the label and the engine's volume, between 100 and 0.
        room.binding.optAudioToggle.performClick();
        assertEquals("Sound off", room.binding.optAudioToggle.getText().toString());
        assertEquals(0, volume.getInt(engine));
        room.binding.optAudioToggle.performClick();
        assertEquals(100, volume.getInt(engine));
    }

    @Test
    public void chatReachesThePublicScreen() throws Exception {
        RoomActivity room = openRoom("13900000302", "13800000302");
        // the input shows only with its layout
        assertFalse(room.binding.optChatInput.isShown() || room.binding.optChatSend.isShown());
        room.binding.optChat.performClick();
        assertTrue(room.binding.optChatInput.isShown() && room.binding.optChatSend.isShown());
        room.binding.optChatInput.setText("hello room");
        room.binding.optChatSend.performClick();
        // The sent line is awaited in messages, the list the public screen shows.
        TestServer.await(() -> room.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_CHAT
                && "hello room".equals(m.getContent())));
    }

    @Test
    public void favorCollectsTheRoom() throws Exception {
        RoomActivity room = openRoom("13900000310", "13800000310");
        ServerState.Room server = TestServer.server().state.userForPhone("13800000310").room;
        assertFalse(room.binding.favor.isSelected());
        room.binding.favor.performClick();
        // The favor star turns selected once the server answers, and by then the server's
        // collectors set must hold the user's id.
        TestServer.await(() -> room.binding.favor.isSelected());
        assertTrue(server.collectors.contains(room.selfInfo.getId()));
    }

    @Test
    public void viewerTapsAnEmptySeatAndSits() throws Exception {
        RoomActivity room = openRoom("13900000303", "13800000303");
        // Seat 3 starts empty; tapping it asks to sit, and the seat's user id becomes the viewer's
        // once the server replies.
        room.seatViews[3].performClick();
        TestServer.await(() -> room.micSeats[3].getUserId() == room.selfInfo.getId());
        assertEquals(room.selfInfo.getNickName(), room.seatNames[3].getText().toString());
    }

    @Test
    public void ownerLocksASeatThroughTheSeatDialog() throws Exception {
        // The owner opens their own room, so tapping seat 4 brings up the seat dialog with the
        // lock action.
        RoomActivity room = openRoom("13800000304", "13800000304");
        room.seatViews[4].performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lockMicSeat).performClick();
        TestServer.await(() -> room.micSeats[4].isLocked());
    }

    @Test
    public void ownerKicksAUserOutOfTheRoom() throws Exception {
        // Two activities for two users run in one process; the owner waits until both are online
        // before kicking.
        RoomActivity guest = openRoom("13900000305", "13800000305");
        RoomActivity owner = openRoom("13800000305", "13800000305");
        TestServer.await(() -> owner.onlineUsers.size() == 2);
        // onUserOpt is called directly with OPT_KICK and the guest's own info.
        owner.onUserOpt(MicSeatDialogFactory.OPT_KICK, guest.selfInfo);
        TestServer.await(guest::isFinishing);
        assertEquals(guest.getString(R.string.room_kicked_out), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendingAGiftChargesCoinsAndShowsIt() throws Exception {
        // Coins are given before login so the balance starts at a known 100.
        TestServer.giveCoins("13900000306", 100);
        RoomActivity guest = openRoom("13900000306", "13800000306");
        int ownerId = TestServer.server().state.userForPhone("13800000306").id;
        // gift 2 costs 10 coins
        guest.sendGift(2, 1, Collections.singletonList(ownerId), "");
        TestServer.await(() -> guest.messages.stream().anyMatch(m -> m.getType() == PublicScreenInfo.TYPE_SEND_GIFT));
        // 100 − 10 = 90 once the charge is applied to the session's account.
        TestServer.await(() -> UserSession.getInstance().getAccountInfo() != null
                && UserSession.getInstance().getAccountInfo().getCoins() == 90);
        // the gift's animation plays and its banner shows
        TestServer.await(() -> guest.binding.giftAnim.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, guest.binding.giftNoticeMarquee.getVisibility());
    }

    @Test
    public void theGiftTargetPopupAndLineDrawTheirParts() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // a seat popup built before the seats are known takes them later
        GiftMicSeatPopup popup = new GiftMicSeatPopup(activity, null, GiftPanelView.TARGET_ALL);
        popup.updateSeats(activity, new MicSeatInfo[]{new MicSeatInfo(0)}, GiftPanelView.TARGET_ALL);
        assertEquals(2, popup.seatAdapter.getItemCount());

        // the line's label is a dark box with text in the ring's colour
        GifLineView line = new GifLineView(activity);
        // Ring bounds are set directly so onDraw has one source ring and one target ring to join,
        // and setText gives the label.
        line.sourceRingBounds = new RectF(0, 0, 40, 40);
        line.targetRingBounds = new RectF[]{new RectF(0, 100, 40, 140)};
        line.setText("x5");
        int[] colors = new int[2];
        // An anonymous Canvas records only the paint colours of the rounded box and the text,
        // ignoring all other drawing.
        line.onDraw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                colors[0] = paint.getColor();
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colors[1] = paint.getColor();
            }
        });
        assertEquals(GifLineView.textBgColor, colors[0]);
        assertEquals(GifLineView.ringColor, colors[1]);
    }

    @Test
    public void backLeavesTheRoomAndTellsTheRoomLists() throws Exception {
        RoomActivity room = openRoom("13900000308", "13800000308");
        // A one-element array lets the anonymous receiver set a flag the test can read.
        boolean[] told = {false};
        LocalBroadcastManager.getInstance(room).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter(RoomActivity.ACTION_EXIT_ROOM));
        // Back finishes the activity at once, while the ACTION_EXIT_ROOM broadcast arrives later
        // and is awaited.
        room.onBackPressed();
        assertTrue(room.isFinishing());
        TestServer.await(() -> told[0]);
    }
}
