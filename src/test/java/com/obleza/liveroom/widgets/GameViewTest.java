/*
 * Tests GameView with games from the test server's list and with zip packages the tests build and
 * serve themselves. Each test logs in, puts a new GameView in a plain activity and calls loadGame.
 * It then waits until the view's WebView records a loaded URL. Afterwards it checks the files
 * unpacked under the activity's files folder and the md5 kept in GamePrefs. The bridge test
 * instead works through the JavaScript interface named "client" and through RxBus events, and
 * every test calls release on its view at the end.
 */
package com.obleza.liveroom.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.hwangjr.rxbus.RxBus;
import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.room.bean.GameInfo;
import com.obleza.liveroom.room.bean.PlayGameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.game.GamePrefs;
import app.game.event.GameEvents;
import app.game.jsbridge.GameJsBridge;

/** The room's H5 game: the offline package from the server, and the page's bridge both ways. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

    /**
     * Returns the first game in the server's list whose type is TYPE_GAME, and fails the test when
     * there is none.
     */
    private static GameInfo webGame() throws Exception {
        for (GameInfo game : ApiClient.api().gameListWithTab(0, "").execute().body().getData().getGameList()) {
            if (game.getType() == GameInfo.TYPE_GAME) {
                return game;
            }
        }
        throw new AssertionError("no web game");
    }

    /**
     * Returns the WebView that gameWebView wraps; Robolectric's shadow of it records the URLs
     * loaded and the JavaScript interfaces added.
     */
    private static WebView page(GameView view) {
        return (WebView) view.gameWebView.getView();
    }

    @Test
    public void offlineGameIsDownloadedUnzippedAndOpened() throws Exception {
        TestServer.login("13900000301");
        GameInfo game = webGame();
        // GamePrefs keeps its prefs statically: a room test that played this game left its record there
        GamePrefs.remove(String.valueOf(game.getId()));
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameView view = new GameView(activity);
        activity.setContentView(view);

        // A download URL and the server's md5, with the last flag false, make the view fetch and
        // unpack the package.
        view.loadGame(new PlayGameInfo(game.getId(), game.getDownloadUrl(), game.getMd5(), game.getBackground(), false),
                "s1", "Nick Name", "");
        File index = new File(activity.getFilesDir(), game.getId() + "/index.html");
        // The page opens from the unpacked index.html, with session, nick and platform as query
        // parameters. The space in "Nick Name" is written as a plus sign.
        TestServer.await(() -> ("file://" + index.getPath() + "?session=s1&nick=Nick+Name&platform=android")
                .equals(shadowOf(page(view)).getLastLoadedUrl()));
        assertTrue(index.exists());
        // the md5 is recorded, so the next load opens the unpacked copy without a download
        assertEquals(game.getMd5(), GamePrefs.get(String.valueOf(game.getId())));
        view.release();
    }

    @Test
    public void packageWithWrongMd5IsNotUnpacked() throws Exception {
        TestServer.login("13900000303");
        GameInfo game = webGame();
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameView view = new GameView(activity);
        activity.setContentView(view);
        // Clearing the record and any index.html left by another test means an unpacked file could
        // only come from this load.
        GamePrefs.remove(String.valueOf(game.getId()));
        new File(activity.getFilesDir(), game.getId() + "/index.html").delete();

        view.loadGame(new PlayGameInfo(game.getId(), game.getDownloadUrl(), "0123456789abcdef0123456789abcdef",
                game.getBackground(), false), "s3", "", "");
        // A page is still loaded after a failed check, so waiting for any URL shows the load has
        // finished.
        TestServer.await(() -> shadowOf(page(view)).getLastLoadedUrl() != null);
        assertFalse(new File(activity.getFilesDir(), game.getId() + "/index.html").exists());
        // An empty string is what GamePrefs.get returns when no md5 is recorded.
        assertEquals("", GamePrefs.get(String.valueOf(game.getId())));
        view.release();
    }

    /** A game package holding a small page under each name. */
    private static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write("<html></html>".getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zip.toByteArray();
    }

    private static String md5(byte[] bytes) throws Exception {
        // BigInteger with signum 1 reads the digest as a non-negative number. %032x then restores
        // the leading zeros it drops, giving the 32 hex digits that md5s are compared in.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    @Test
    public void aPackageThatCannotBeFetchedOrUnpackedIsNotRecorded() throws Exception {
        TestServer.login("13900000307");
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameView view = new GameView(activity);
        activity.setContentView(view);
        GamePrefs.remove("991");
        GamePrefs.remove("992");

        // a download address that is no URL ends like any failed package, without a crash
        view.loadGame(new PlayGameInfo(991, "no address", "0123456789abcdef0123456789abcdef", "", false), "s5", "", "");
        // A fetch that fails still ends with the view pointed at the game's index.html path.
        TestServer.await(() -> String.valueOf(shadowOf(page(view)).getLastLoadedUrl()).contains("/991/index.html"));
        assertEquals("", GamePrefs.get("991"));

        // an entry that breaks off while it is written out leaves the package unrecorded
        byte[] bytes = zip("index.html");
        // A ZIP local header is 30 fixed bytes followed by the entry name, so this changes a byte
        // just past the name, in the entry's data. The md5 is taken after the change, so the
        // checksum matches and only the unpacking fails.
        bytes[30 + "index.html".length()] = (byte) 0xFF;
        TestServer.server().state.putFile("broken.zip", bytes);
        view.loadGame(new PlayGameInfo(992, TestServer.server().root() + "/files/broken.zip", md5(bytes), "", false), "s6", "", "");
        TestServer.await(() -> String.valueOf(shadowOf(page(view)).getLastLoadedUrl()).contains("/992/index.html"));
        assertEquals("", GamePrefs.get("992"));
        view.release();
    }

    @Test
    public void anEntryLeadingOutOfTheGameFolderIsSkipped() throws Exception {
        TestServer.login("13900000304");
        // The second name climbs out of the folder the package unpacks into; unpacking must keep
        // index.html and drop that entry.
        byte[] bytes = zip("index.html", "../evil.html");
        String md5 = md5(bytes);
        TestServer.server().state.putFile("slip.zip", bytes);
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameView view = new GameView(activity);
        activity.setContentView(view);
        GamePrefs.remove("990");

        view.loadGame(new PlayGameInfo(990, TestServer.server().root() + "/files/slip.zip", md5, "", false), "s4", "", "");
        File index = new File(activity.getFilesDir(), "990/index.html");
        TestServer.await(() -> String.valueOf(shadowOf(page(view)).getLastLoadedUrl()).startsWith("file://" + index.getPath()));
        assertTrue(index.exists());
        // Had the entry been followed, evil.html would sit directly in the files folder, beside
        // the game's own folder.
        assertFalse(new File(activity.getFilesDir(), "evil.html").exists());
        view.release();
    }

    @Test
    public void pageAndAppTalkThroughTheBridge() throws Exception {
        TestServer.login("13900000302");
        GameInfo game = webGame();
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameView view = new GameView(activity);
        activity.setContentView(view);
        int[] quitCheck = new int[1];
        view.setCallBack(new GameView.GameCallback() {
            @Override
            public void onDownMicCheck(int gameId, boolean isInGame) {
            }

            @Override
            public void onQuitCheck(int gameId, boolean isInGame) {
                // Records the game id when the page reports being in a game, and -1 otherwise, so
                // the check shows both that the callback ran and which answer it got.
                quitCheck[0] = isInGame ? gameId : -1;
            }
        });
        // This time the game opens from its online URL with no md5 and the last flag true, so no
        // package is involved.
        view.loadGame(new PlayGameInfo(game.getId(), game.getOnlineUrl(), null, game.getBackground(), true), "s2", "", "");
        view.setRole(4);

        // page -> app: the "client" object answers, role 4 reads as 1
        GameJsBridge client = (GameJsBridge) shadowOf(page(view)).getJavascriptInterface("client");
        assertEquals(1, client.curRole());

        // app -> page: taking a seat calls the page's callback
        RxBus.get().post(GameEvents.micSeatChange, Boolean.TRUE);
        // Runs the main looper's pending tasks so that handling the event has loaded the callback
        // URL before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:ccxh.nativeCallback(\"app_call_add_microphone\")", shadowOf(page(view)).getLastLoadedUrl());
        // The bridge also keeps the seat state it was given, for the page to ask about.
        assertTrue(client.isOnMicSeat());

        // the page's answer to the in-game check reaches the room
        RxBus.get().post(GameEvents.checkInGameWhenQuitRoom, "{\"param\":\"" + game.getId() + "\",\"result\":\"true\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(game.getId(), quitCheck[0]);
        view.release();
    }
}
