/*
 * Drives the cloud-game view under Robolectric against the shared test server through four cases:
 * a full start, a release while the engine is still loading, a refused device connect, and a tap
 * on the floating menu with no listener. Each test that starts play first calls
 * TestServer.server() and hosts the view in a plain Activity. It then waits with TestServer.await
 * for the asynchronous callbacks before asserting, and ends with release. The racing() helper
 * gives each test fresh game info whose pad code the first test expects back from the player.
 */
package com.obleza.liveroom.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.room.bean.PlayZennoRioInfo;

import com.caldalor.player.playinterface.SWPlayLoader;

import app.ui.widget.ZennoRioFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;

/**
 * The cloud game: the SDK loads its engine, connects the pad through the play-sdk endpoints and
 * shows the engine's screen (the Java stand-in, see robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
public class ZennoRioViewTest {

    @Test
    public void cloudGameStartsThroughThePlaySdk() {
        TestServer.server();
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZennoRioView view = new ZennoRioView(activity);
        activity.setContentView(view);
        // One-element arrays let the anonymous listener write results the test reads afterwards,
        // because captured locals must be effectively final.
        String[] session = new String[1];
        // Starts at -1 so the await below passes its >= 0 check only after onNetworkDelayUpdated
        // has written a value.
        int[] delay = {-1};
        view.setOnZennoRioListener(new ZennoRioView.ZennoRioListener() {
            @Override
            public void onSessionReady(String sessionId) {
                session[0] = sessionId;
            }

            @Override
            public void onOrientationChanged(boolean portrait) {
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
            }

            @Override
            public void onNetworkDelayUpdated(int delayMills) {
                delay[0] = delayMills;
            }
        });
        PlayZennoRioInfo info = racing();
        info.setName("Racing");
        // 300 is the trial time that the test later expects back from getPlayTimeLimit.
        info.setOnlineTime(300);

        view.play(activity, info, "zr-token");
        // Waits until the view marks play started and the listener has also received a delay, so
        // the assertions below see both.
        TestServer.await(() -> view.playStarted && delay[0] >= 0);
        // the connect reply named the play, the session and the trial time
        assertNotNull(view.player.getPlayId());
        assertEquals("pad-9", view.player.getPadCode());
        assertEquals(300, view.player.getPlayTimeLimit());
        assertNotNull(session[0]);
        // The id handed to the listener must be the same one the view keeps in sessionId.
        assertEquals(session[0], view.sessionId);
        // Once play has started, the loading overlay is gone.
        assertEquals(View.GONE, view.loadingView.getVisibility());
        assertNotNull(view.player.getPlayerView());
        // Releases the view at the end so the player does not outlive the test.
        view.release();
    }

    @Test
    public void leavingWhileTheEngineLoadsStartsNoGame() {
        TestServer.server();
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZennoRioView view = new ZennoRioView(activity);
        activity.setContentView(view);
        PlayZennoRioInfo info = racing();

        view.play(activity, info, "zr-token");
        // Released straight after play, before the engine loader has answered.
        view.release();
        // the loader clears its callback once it has answered
        TestServer.await(() -> SWPlayLoader.getCallback(SWPlayLoader.get()) == null);
        // No player exists, because the view was released before the engine was ready.
        assertNull(view.player);
    }

    @Test
    public void aRefusedConnectShowsTheConnectError() {
        // Only the next connectDevice request gets a 503; every other endpoint answers as usual.
        TestServer.server().answerOnce("/play-sdk/v2/connectDevice", new MockResponse().setResponseCode(503));
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZennoRioView view = new ZennoRioView(activity);
        activity.setContentView(view);
        PlayZennoRioInfo info = racing();

        view.play(activity, info, "zr-token");
        // The expected text is read from resources, so the test follows the app's string.
        String error = activity.getString(R.string.cloud_game_error_connect);
        // Waits for the failure text to be both visible and equal to the connect error, not just
        // one of the two.
        TestServer.await(() -> view.loadingView.failDescView.getVisibility() == View.VISIBLE
                && error.equals(view.loadingView.failDescView.getText().toString()));
        assertFalse(view.playStarted);
        view.release();
    }

    @Test
    public void theFloatMenuTakesATapWithNoListenerSet() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZennoRioFloatView floatView = new ZennoRioFloatView(activity);
        activity.setContentView(floatView);
        // Passes as long as performClick does not throw with no listener set; there is no
        // assertion.
        floatView.aspectPanel.performClick();
    }

    /**
     * Builds fresh info for each call, with id 9, pad code "pad-9" and package "game.racing";
     * callers add a name or trial time as they need.
     */
    private static PlayZennoRioInfo racing() {
        PlayZennoRioInfo info = new PlayZennoRioInfo();
        info.setId(9);
        info.setPadCode("pad-9");
        info.setPackageName("game.racing");
        return info;
    }
}
