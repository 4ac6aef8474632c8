/*
 * Drives MainActivity under Robolectric against TestServer, covering IM login, saved config, a
 * forced upgrade prompt, room links at launch and through onNewIntent, first-login redirects and
 * logout from settings. Each test logs its own phone number into TestServer, then starts
 * MainActivity through open(), which goes through MainActivity.launch so the intent carries the
 * extras that method builds. Results are read from the application's queue of started activities,
 * from AppPrefs and from the dialogs Robolectric records. The upgrade test writes to the shared
 * ServerState and clears it in a finally block so later tests see no pending release.
 */
package com.obleza.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.server.ServerState;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.device.AppPrefs;
import app.device.UserSession;
import app.room.dialog.NoticeDialog;

/** MainActivity's own jobs: IM login, config, upgrade, room links, first-login screens, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Its shadow records every activity start made by the activities under test; nextStarted and
     * awaitRoom pop from that queue in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts MainActivity the way LoginActivity and H5IntentActivity do. */
    private static MainActivity open(int isFirstLogin, String roomId) {
        // A plain Activity serves as the caller so launch() gets a real Context, and its shadow
        // then holds the intent launch() built.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.launch(caller, 6000, isFirstLogin, roomId);
        // The captured intent is replayed into a new MainActivity, and setup() runs it through
        // create, start and resume so onCreate's work begins.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Pops the next started activity from the application; if nothing was started, getComponent()
     * is called on null and the test fails with a NullPointerException.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startLogsIntoImSavesConfigAndForcesAnUpgrade() {
        ServerState.User me = TestServer.login("13900000701");
        ServerState state = TestServer.server().state;
        // versionCode 999 is meant to be higher than the app's own, so the server's release counts
        // as newer; the test treats type 1 as forced, which it checks by expecting back to finish
        // the activity.
        JsonObject release = new JsonObject();
        release.addProperty("versionCode", 999);
        release.addProperty("type", 1);
        release.addProperty("versionName", "9.9");
        release.addProperty("content", "Fixes");
        release.addProperty("downloadUrl", "");
        // The server reads ServerState from its own thread, so writes here take the state's lock.
        synchronized (state) {
            state.upgrade = release;
        }
        try {
            MainActivity main = open(0, "");
            // Login, config and the upgrade check finish asynchronously and in no fixed order, so
            // each is awaited on its own.
            TestServer.await(() -> String.valueOf(me.id).equals(TIMManager.getInstance().getLoginUser()));
            TestServer.await(() -> "10001".equals(AppPrefs.getInstance(app).getString(AppPrefs.officialQQGroup)));
            TestServer.await(() -> main.upgradeDialog != null && main.upgradeDialog.isShowing());
            // backing out of a forced upgrade closes the app
            main.upgradeDialog.onBackPressed();
            TestServer.await(main::isFinishing);
        } finally {
            synchronized (state) {
                state.upgrade = null;
            }
        }
    }

    @Test
    public void aRoomLinkEntersTheRoomEvenWhenMainIsOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        TestServer.login("13900000702");
        // Two seeded owners give two distinct room ids, so the second entry can be told apart from
        // the first.
        String first = TestServer.server().state.userForPhone("13800000000").room.id;
        String second = TestServer.server().state.userForPhone("13800000001").room.id;
        MainActivity main = open(3, first);
        // Robolectric's network is mobile data, so the data-use notice comes first
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        awaitRoom(first);

        // Delivers a second link to the activity already running, the path taken when MainActivity
        // is not recreated.
        main.onNewIntent(new Intent(app, MainActivity.class).putExtra("isFirstLogin", 3).putExtra("roomId", second));
        ((NoticeDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        awaitRoom(second);
    }

    /**
     * Polls the started-activity queue until it pops a RoomActivity intent for this room id; every
     * non-matching start popped on the way is discarded, so an earlier start cannot satisfy a
     * later wait.
     */
    private void awaitRoom(String roomId) {
        TestServer.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && RoomActivity.class.getName().equals(next.getComponent().getClassName())
                    && roomId.equals(next.getStringExtra(RoomActivity.EXTRA_ROOM_ID));
        });
    }

    @Test
    public void aFirstLoginOpensProfileOrPhoneBinding() {
        TestServer.login("13900000703");
        // isFirstLogin 1 must lead to the profile editor, and 2 to phone binding with intentType
        // 1; both opens reuse the same logged-in user.
        open(1, "");
        assertEquals(FirstUserInfoEditActivity.class.getName(), nextStarted());
        open(2, "");
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("intentType", 0));
    }

    @Test
    public void loggingOutInSettingsClosesMain() throws Exception {
        // Taps.tap is used below, so the Taps helper is reset first.
        Taps.reset();
        TestServer.login("13900000704");
        MainActivity main = open(0, "");
        // The settings page is built on its own, apart from main; the test checks that a logout
        // there reaches the MainActivity already open.
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Taps.tap(page.findViewById(R.id.setting_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The settings page finishes at once, but main finishes asynchronously, so main is awaited
        // rather than asserted.
        TestServer.await(main::isFinishing);
    }
}
