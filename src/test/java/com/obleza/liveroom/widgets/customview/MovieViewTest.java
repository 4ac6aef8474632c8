/*
 * Checks the room film view under Robolectric against the test server. An admin view starts the
 * first film from the server's list, then follows a paused state at 40 s, and on a play tap sends
 * the room a report. The video helper builds each incoming state from the film, and the listener
 * collects every report the view sends so the newest can be checked. Order matters: setMovieInfo,
 * then syncPlayState and seekToSavedPosition, then idling the main looper so posted player work
 * runs before the asserts.
 */
package com.obleza.liveroom.widgets.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obleza.liveroom.R;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.room.bean.PlayVideoInfo;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The room's film: it plays the server's film, follows another player's pause and seek, and reports its own. */
@RunWith(RobolectricTestRunner.class)
public class MovieViewTest {

    /**
     * Builds the state another member would send: the film's id, name and URL, a fixed 600 s
     * duration, and the given position in seconds and play status.
     */
    private static PlayVideoInfo video(MovieInfo film, int seconds, int status) {
        PlayVideoInfo info = new PlayVideoInfo();
        info.setId(film.getId());
        info.setName(film.getName());
        info.setUrl(film.getUrl());
        info.setDuration(600);
        info.setSeconds(seconds);
        info.setPlayStatus(status);
        return info;
    }

    @Test
    public void filmPlaysAndFollowsTheRoom() throws Exception {
        // Logs in first so the film-list request below runs as a signed-in user.
        TestServer.login("13900000311");
        // Takes the first film of tab 0; execute() runs the request synchronously, so the film is
        // known before the view is built.
        MovieInfo film = ApiClient.api().movieListWithTab(0, "").execute().body().getData().getMovieList().get(0);
        Activity activity = Robolectric.setupActivity(Activity.class);
        MovieView view = new MovieView(activity);
        activity.setContentView(view);
        List<PlayVideoInfo> sent = new ArrayList<>();
        view.setMovieListener(new MovieView.MovieListener() {
            @Override
            public void onPlayInfoUpdate(PlayVideoInfo movieInfo) {
                sent.add(movieInfo);
            }

            @Override
            public void onAction(int action) {
            }
        });
        // The final check relies on the view acting as admin when the play button is tapped.
        view.setIsAdmin(true);

        view.setMovieInfo(video(film, 0, MovieView.PLAY_STATUS_PLAYING));
        view.setStatus(MovieView.STATUS_SMALL);
        PLVideoView player = view.findViewById(R.id.room_movie_pl_video_view);
        // Waits for playback to begin before checking which path the player opened.
        TestServer.await(player::isPlaying);
        assertEquals(film.getUrl(), player.getVideoPath());

        // another member paused at 40 s: this player goes there and pauses too
        view.setMovieInfo(video(film, 40, MovieView.PLAY_STATUS_PAUSED));
        // Applies the paused status from the new info, and the next line then seeks to its 40 s.
        view.syncPlayState();
        view.seekToSavedPosition();
        // Runs the posted main-thread work so the pause and seek take effect before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(PlayerState.PAUSED, player.getPlayerState());
        assertEquals(40, view.getCurrentSeconds());

        // the admin's play button resumes and tells the room where the film is
        view.findViewById(R.id.room_movie_play).performClick();
        // Only the newest report is checked, so any reports sent earlier do not matter.
        PlayVideoInfo report = sent.get(sent.size() - 1);
        // The report carries the position reached by the seek, 40 s, and not the 0 the film
        // started at.
        assertEquals(40, report.getSeconds());
        assertEquals(MovieView.PLAY_STATUS_PLAYING, report.getPlayStatus());
        assertEquals(film.getId(), report.getId());
    }
}
