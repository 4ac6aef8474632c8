/*
 * Checks what plays in a room: switching between chat, film, web and cloud games, film controls,
 * and play time running out and being bought again. Helpers set a room's remaining play time on
 * the server, open the owner's own room, pick a catalogue game, build a film and send touch
 * events. Each test acts through the activity or its views, then waits until the players, views or
 * server-driven state match.
 */
package com.obleza.liveroom.activity;

import static com.obleza.liveroom.activity.RoomActivityTest.openRoom;
import static com.obleza.liveroom.activity.RoomJobsTest.guestAndOwner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.room.bean.GameInfo;
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.room.bean.PlayVideoInfo;
import com.obleza.liveroom.widgets.ZennoRioView;
import com.obleza.liveroom.widgets.customview.MovieView;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.room.dialog.PlayTimeBuyDialog;
import app.room.dialog.SelectTabDialog;

/** The room's plays: scene changes, the film's controls, online and cloud games, and the play time running down. */
@RunWith(RobolectricTestRunner.class)
public class RoomPlayTest {

    @Before
    public void setUp() throws Exception {
        // Cleared before every test so that no tap state carries over from an earlier test.
        Taps.reset();
    }

    /** Leaves this much play time on the room of owner 138000003n. */
    private static void leaveTime(String n, long millis) {
        synchronized (TestServer.server().state) {
            // Changed under the server state's lock so it does not race the server's own updates,
            // such as its countdown of play time.
            TestServer.server().state.userForPhone("138000003" + n).room.remainPlayTime = millis;
        }
    }

    /** The owner's room, which has this much play time left, on the owner's screen. */
    private static RoomActivity ownRoom(String n, long millis) throws Exception {
        // Time is set before the room opens, so the screen starts with that amount.
        leaveTime(n, millis);
        return openRoom("138000003" + n, "138000003" + n);
    }

    /** The first game of the catalogue of this type (web or cloud) and kind (online or a package). */
    private static GameInfo game(int type, boolean online) throws Exception {
        // The first game matching both type and online kind; get() throws if the catalogue has
        // none, which fails the test.
        return ApiClient.api().gameListWithTab(0, "").execute().body().getData().getGameList().stream()
                .filter(g -> g.type == type && g.enableOnline == online).findFirst().get();
    }

    private static MovieInfo film() {
        // Only the id is set; id 1 is the film the server knows in these tests.
        MovieInfo movie = new MovieInfo();
        movie.id = 1;
        return movie;
    }

    /** A finger put down and lifted at x on a view, as the screen delivers it. */
    private static void touch(View view, float x) {
        // Down and up are sent at the same x, with y fixed at 5 and both times at 0, which reads
        // as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static PLVideoView player(RoomActivity room) {
        return room.binding.movieView.findViewById(R.id.room_movie_pl_video_view);
    }

    /** The scene switch's button shows this scene's icon: the other scenes' icons are gone. */
    private static void assertSceneButtonShows(RoomActivity room, int icon) {
        for (int id : new int[]{R.id.chatSceneIconSwitch, R.id.gameSceneIconSwitch, R.id.movieSceneIconSwitch}) {
            // For example, with the game icon, the game icon must be visible and the chat and film
            // icons gone.
            assertEquals(id == icon, room.binding.sceneSwitch.findViewById(id).getVisibility() != View.GONE);
        }
    }

    @Test
    public void changingThePlayEndsWhatPlayed() throws Exception {
        RoomActivity room = ownRoom("51", 30 * 60_000L);
        assertSceneButtonShows(room, R.id.chatSceneIconSwitch);
        room.onSelected(film());
        // The film must be playing before the switch, so the IDLE check below shows the switch
        // stopped it.
        TestServer.await(player(room)::isPlaying);
        room.onSelected(game(GameInfo.TYPE_GAME, false));
        TestServer.await(() -> room.binding.gameView.getGameId() != 0);
        // Picking a web game returns the film player to idle rather than leaving it paused.
        assertEquals(PlayerState.IDLE, player(room).getPlayerState());
        room.binding.sceneSwitch.measure(0, 0);
        assertSceneButtonShows(room, R.id.gameSceneIconSwitch);
        room.onSelected(game(GameInfo.TYPE_CLOUD_GAME, false));
        TestServer.await(() -> room.binding.zennoRioView.playStarted);
        // Starting the cloud game clears the web game's id to 0.
        assertEquals(0, room.binding.gameView.getGameId());
        room.onSceneSelected(RoomActivity.PLAY_TYPE_CHAT);
        TestServer.await(() -> room.playType == RoomActivity.PLAY_TYPE_CHAT);
        // Going back to chat releases the cloud game's player, leaving it null.
        assertNull(room.binding.zennoRioView.player);
    }

    @Test
    public void filmActionsGoFullScreenAndBackAndChoose() throws Exception {
        // With no play time left the first film still plays; the lack of time only matters when a
        // new film is picked later.
        RoomActivity room = ownRoom("52", 0);
        room.onSelected(film());
        TestServer.await(player(room)::isPlaying);
        MovieView movie = room.binding.movieView;
        Taps.tap(movie.findViewById(R.id.room_movie_aspect));
        assertEquals(MovieView.STATUS_FULLSCREEN, movie.getViewStatus());
        // Full screen grows the film's container to the root's height after layout, so this is
        // waited for.
        TestServer.await(() -> room.binding.movieContainer.getHeight() == room.binding.root.getHeight());
        Taps.tap(movie.findViewById(R.id.room_movie_back));
        assertEquals(MovieView.STATUS_SMALL, movie.getViewStatus());
        int small = room.getResources().getDimensionPixelSize(R.dimen.room_scene_height);
        // Back returns the container to the room_scene_height dimension.
        TestServer.await(() -> room.binding.movieContainer.getHeight() == small);
        Taps.tap(movie.findViewById(R.id.room_movie_choose_right));
        TestServer.await(() -> room.getSupportFragmentManager().findFragmentByTag("selectTab") != null);
        // the room has no play time left: a film picked offers more time instead of playing
        SelectTabDialog picker = (SelectTabDialog) room.getSupportFragmentManager().findFragmentByTag("selectTab");
        MovieInfo other = film();
        other.id = 2;
        // A different id is used, so this counts as picking another film.
        picker.onItemClick(other);
        // With no time left, the pick opens the buy dialog instead of playing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayTimeBuyDialog);
    }

    @Test
    public void onlyAManagerDrivesTheFilm() throws Exception {
        RoomActivity[] rooms = guestAndOwner("53");
        RoomActivity guest = rooms[0], owner = rooms[1];
        owner.onSelected(film());
        TestServer.await(() -> player(guest).isPlaying() && player(owner).isPlaying());
        // The guest's screen does not show the play control.
        assertFalse(guest.binding.movieView.findViewById(R.id.room_movie_play).isShown());
        // a tap on the film shows the owner's controls, with the play button
        touch(player(owner), 5);
        assertTrue(owner.binding.movieView.findViewById(R.id.room_movie_play).isShown());
        // a viewer's progress is refused and the film goes on
        PlayVideoInfo pause = new PlayVideoInfo();
        pause.setId(film().id);
        pause.setPlayStatus(MovieView.PLAY_STATUS_PAUSED);
        // The guest sends a pause directly through the controller, skipping the hidden button.
        guest.roomController.setVideoProgress(pause);
        TestServer.await(() -> "No permission".equals(ShadowToast.getTextOfLatestToast()));
        // The owner's player still playing shows the refused pause was not applied.
        assertTrue(player(owner).isPlaying());
    }

    @Test
    public void seekingSendsThatPartOfTheFilmAndTheOtherFollows() throws Exception {
        RoomActivity[] rooms = guestAndOwner("54");
        RoomActivity guest = rooms[0], owner = rooms[1];
        owner.onSelected(film());
        TestServer.await(() -> player(guest).isPlaying() && player(owner).isPlaying());
        // the film's file says it is 120 s long; the owner drags the bar to three quarters
        assertEquals(120_000, player(owner).getDuration());
        touch(player(owner), 5);
        SeekBar bar = owner.binding.movieView.findViewById(R.id.room_movie_seek_bar);
        // The bar has no width until it is laid out, and the position below depends on it.
        TestServer.await(() -> bar.getWidth() > 0);
        // The x is the left padding plus 0.75 of the track between the paddings. On a 120 s film
        // that maps to 90 s.
        touch(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f);
        // the owner's film follows the server's answer too
        TestServer.await(() -> guest.binding.movieView.getCurrentSeconds() == 90 && owner.binding.movieView.getCurrentSeconds() == 90);
    }

    @Test
    public void pickingAnOnlineGameLoadsItsPage() throws Exception {
        RoomActivity room = ownRoom("55", 30 * 60_000L);
        GameInfo online = game(GameInfo.TYPE_GAME, true);
        room.onSelected(online);
        TestServer.await(() -> room.binding.gameView.getGameId() == online.id);
        WebView page = (WebView) room.binding.gameView.gameWebView.getView();
        // The web view loads the game's online address with a session query added.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(online.onlineUrl + "?session="));
    }

    @Test
    public void seatIconsShowWhoHoldsTheCloudGame() throws Exception {
        // Play time is set before the two screens open, so the cloud game can start.
        leaveTime("56", 30 * 60_000L);
        RoomActivity[] rooms = guestAndOwner("56");
        RoomActivity guest = rooms[0], owner = rooms[1];
        int id = guest.selfInfo.getId();
        owner.onSelected(game(GameInfo.TYPE_CLOUD_GAME, false));
        guest.seatViews[3].performClick();
        TestServer.await(() -> guest.playType == RoomActivity.PLAY_TYPE_CLOUD_GAME && owner.micSeats[3].getUserId() == id);
        // Sitting on a seat alone does not show the cloud game icon; only a grant does.
        assertFalse(guest.binding.micSeatZennoRioIcon3.isShown());
        // Control is granted and revoked straight through the owner's controller, not through the
        // permission dialog.
        owner.roomController.grantControlZennoRio(id);
        // Both screens must show the icon on seat 3, the guest's seat.
        TestServer.await(() -> guest.binding.micSeatZennoRioIcon3.isShown() && owner.binding.micSeatZennoRioIcon3.isShown());
        owner.roomController.revokeControlZennoRio(id);
        TestServer.await(() -> !guest.binding.micSeatZennoRioIcon3.isShown());
    }

    @Test
    public void cloudGameShowsItsDelayZoomsTurnsAndGoesBack() throws Exception {
        RoomActivity room = ownRoom("57", 30 * 60_000L);
        room.onSelected(game(GameInfo.TYPE_CLOUD_GAME, false));
        ZennoRioView game = room.binding.zennoRioView;
        TestServer.await(() -> game.playStarted && room.binding.zennoRioDelayTv.isShown());
        // The delay reads as digits followed by " ms", for example "42 ms".
        assertTrue(room.binding.zennoRioDelayTv.getText().toString().matches("\\d+ ms"));
        Taps.tap(room.binding.zennoRioZoom);
        assertTrue(game.isFullScreen());
        // Full screen makes the cloud game's container as tall as the root once laid out.
        TestServer.await(() -> room.binding.zennoRioContainer.getHeight() == room.binding.root.getHeight());
        // the engine reports a landscape picture: the full screen turns with it
        game.player.onScreenOrientationChanged(false);
        // Reporting a landscape picture turns the requested orientation to landscape while in full
        // screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        Taps.tap(room.binding.zennoRioZoom);
        assertFalse(game.isFullScreen());
        // Leaving full screen gives up the fixed orientation as well.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, room.getRequestedOrientation());
        Taps.tap(room.binding.zennoRioBack);
        // The back button leaves the cloud game and returns the room to chat.
        TestServer.await(() -> room.playType == RoomActivity.PLAY_TYPE_CHAT);
        assertNull(game.player);
    }

    @Test
    public void playTimeRunsDownToTheTimeOverViewAndBuyingGoesOn() throws Exception {
        TestServer.giveCoins("13800000358", 100);
        // 2500 ms is short enough that the countdown runs out within the test.
        RoomActivity room = ownRoom("58", 2500);
        room.onSelected(film());
        TestServer.await(player(room)::isPlaying);
        // the server's clock runs the room's time down, then the film stops under its time-over view
        TestServer.await(() -> room.remainPlayTime > 0 && room.remainPlayTime < 2500);
        // the film view adds its time-over view last, over the film
        View timeOver = room.binding.movieView.getChildAt(room.binding.movieView.getChildCount() - 1);
        TestServer.await(timeOver::isShown);
        // When time runs out the player goes back to idle rather than only pausing.
        assertEquals(PlayerState.IDLE, player(room).getPlayerState());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayTimeBuyDialog);
        // Bought through the API as the owner; the film resumes and the time-over view hides
        // without any tap on the screen.
        ApiClient.api().buyPlayTime(room.roomId, "1", 30, 30 * 60_000).execute();
        TestServer.await(() -> player(room).isPlaying() && !timeOver.isShown());
    }
}
