/*
 * Hosts a web game inside a room: a WebView for the game page, a progress panel shown while the
 * game package is checked, downloaded and unzipped, and a full-size time-over overlay. loadGame
 * takes one of three routes: an online URL, a local package whose md5 matches the value stored in
 * GamePrefs, or a GameDownloadTask whose progress and unzip-finish events arrive over RxBus and
 * end in a local load. gameId is the shared guard: while it is 0, progress, unzip, role and mic
 * events are not passed on to the page. Room state reaches the page through EventInvoker calls,
 * and release unregisters from RxBus and destroys the WebView.
 */
package com.obleza.liveroom.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.PlayGameInfo;
import com.obleza.liveroom.widgets.web.GameWebView;

import app.game.GamePrefs;
import app.game.download.GameDownloadTask;
import app.game.jsbridge.EventInvoker;
import app.game.jsbridge.GameJsBridge;
import app.game.jsbridge.SystemStateInvoker;
import app.device.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class GameView extends FrameLayout {
    public FrameLayout progressContainer;
    public ProgressBar progressBar;
    public TextView progressDesc;
    public TextView timeOverView;
    public GameWebView gameWebView;

    /**
     * Id of the game now loaded; 0 means none, and the bus handlers below drop progress, unzip,
     * role and mic notifications while it is 0.
     */
    public int gameId = 0;
    public String gameBackground = "";
    public String sessionId = "";
    public String nick = "";
    public String avatar = "";
    /**
     * App-private files directory; a package for game id N is loaded from filesPath/N/index.html.
     */
    public String filesPath;
    public int role;
    public GameCallback callBack;
    public GameJsBridge jsBridge;
    public SystemStateInvoker jsHelper;
    public boolean enabled;

    public interface GameCallback {
        void onDownMicCheck(int gameId, boolean isInGame);

        void onQuitCheck(int gameId, boolean isInGame);
    }

    public GameView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        inflate(getContext(), R.layout.view_game, this);
        progressContainer = findViewById(R.id.progressContainer);
        progressBar = findViewById(R.id.progressBar);
        progressDesc = findViewById(R.id.progressDesc);
        gameWebView = findViewById(R.id.gameWebView);
        filesPath = context.getFilesDir().getPath();
        // Registered for every constructor path, so the view keeps receiving bus events until
        // release unregisters it.
        RxBus.get().register(this);

        jsBridge = new GameJsBridge(gameWebView);
        jsHelper = new SystemStateInvoker();

        timeOverView = new TextView(context);
        timeOverView.setVisibility(GONE);
        // Clickable so the overlay consumes taps instead of letting them reach the game underneath
        // while it is shown.
        timeOverView.setClickable(true);
        timeOverView.setText(R.string.play_time_over_view_text);
        timeOverView.setTextColor(Color.WHITE);
        timeOverView.setLineSpacing(0, 1.2f);
        timeOverView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        timeOverView.setBackgroundResource(R.drawable.bg_play_time_movie_time_over);
        timeOverView.setGravity(Gravity.CENTER);
        // -1, -1 are MATCH_PARENT for width and height. Added after the inflated layout, so it is
        // drawn on top of the game.
        addView(timeOverView, -1, -1);
    }

    /**
     * 1. 文件未下载
     * 2. 文件未解压
     */
    public void loadGame(PlayGameInfo play, String sessionId, String nick, String avatar) {
        // && binds tighter than ||, so this returns only for a null play or for an offline game
        // without an md5 to verify. An online game with an empty md5 still loads.
        if (play == null || !play.isEnableOnline() && TextUtils.isEmpty(play.getMd5())) {
            return;
        }
        setVisibility(VISIBLE);
        // gameId is set before any route starts, so the progress and unzip events for this id pass
        // the gameId checks later.
        gameId = play.getId();
        gameBackground = play.getBackground();
        this.sessionId = sessionId;
        this.nick = nick;
        this.avatar = avatar;
        // Example: offline game 12 whose stored GamePrefs value equals its md5 loads
        // filesPath/12/index.html at once. If the values differ, checkGameVersion starts a
        // download, and the page loads later in onGameUnZipFinish.
        if (play.isEnableOnline()) {
            loadGameUrl(play.getUrl());
        } else if (isPackageValid(play.getId(), play.getMd5())) {
            loadGameUrl("file://" + filesPath + "/" + play.getId() + "/index.html");
        } else {
            checkGameVersion(play, filesPath);
        }
    }

    public void resetGame() {
        // Clearing gameId first makes late download or unzip events for the old game be ignored.
        gameId = 0;
        gameBackground = "";
        setVisibility(INVISIBLE);
        // The page is told to quit before its content is replaced. An empty document then blanks
        // the WebView, and it is hidden until the next load.
        quitGame();
        progressContainer.setVisibility(INVISIBLE);
        gameWebView.setFinished(false);
        gameWebView.setVisibility(INVISIBLE);
        gameWebView.clearHistory();
        gameWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    }

    /**
     * 根据 gid 验证包是否存在
     *
     * @return 是否验证通过
     */
    private boolean isPackageValid(int gid, String md5) {
        // GamePrefs is keyed by game id. A missing or different value means the unpacked package
        // does not match this md5.
        String value = GamePrefs.get(String.valueOf(gid));
        return md5.equals(value);
    }

    /**
     * 验证游戏版本
     */
    private void checkGameVersion(PlayGameInfo game, String filesPath) {
        progressContainer.setVisibility(VISIBLE);
        gameWebView.setVisibility(INVISIBLE);
        // A fixed 50 of 100 shows "校验版本50.00%" until the task's own progress events replace it.
        showProgress("校验版本", 50, 100);
        new GameDownloadTask(game, filesPath).execute();
    }

    private void updateProgress(String info) {
        if (info == null || info.length() == 0) {
            return;
        } else if (gameId == 0) {
            return;
        }
        // Expects "gid|desc|cur|total". Example: "12|下载中|30|60" with gameId 12 shows 下载中 at 30 of
        // 60, read as "下载中50.00%". Messages with another id, an empty id or a different part count
        // are dropped.
        String[] ss = info.split("\\|");
        if (ss.length != 4) {
            return;
        } else if (ss[0] == null || ss[0].length() == 0) {
            return;
        } else if (!ss[0].equals(String.valueOf(gameId))) {
            return;
        }
        String desc = ss[1];
        int cur = Integer.parseInt(ss[2]);
        int total = Integer.parseInt(ss[3]);
        showProgress(desc, cur, total);
    }

    @SuppressLint("DefaultLocale")
    public void showProgress(String desc, int progress, int max) {
        // setMax runs only when the maximum changes.
        if (progressBar.getMax() != max) {
            progressBar.setMax(max);
        }
        progressBar.setProgress(progress);
        // The percent is progress/max*100 with two decimals, placed right after desc.
        // String.format uses the default locale, so the decimal separator follows the device.
        StringBuilder progressText = new StringBuilder(desc).append(String.format("%.2f", progress * 1f / max * 100f)).append("%");
        progressDesc.setText(progressText.toString());
    }

    public boolean isGameReady() {
        // False after release, because gameWebView is then null. Otherwise this reports the
        // WebView's own loaded state.
        return gameWebView != null && gameWebView.isLoaded();
    }

    /**
     * 加载游戏
     */
    private void loadGameUrl(String gameUrl) {
        progressContainer.setVisibility(INVISIBLE);
        gameWebView.setVisibility(VISIBLE);
        StringBuilder sb = new StringBuilder(gameUrl);
        // session is always the first query parameter. nick and avatar are URL-encoded as UTF-8
        // and left out when empty, and platform=android always comes last. Example: session s1 and
        // nick "A B" give "?session=s1&nick=A+B&platform=android".
        sb.append("?session=").append(sessionId);
        try {
            if (!TextUtils.isEmpty(nick))
                sb.append("&nick=").append(URLEncoder.encode(nick, "UTF-8"));
            if (!TextUtils.isEmpty(avatar))
                sb.append("&avatar=").append(URLEncoder.encode(avatar, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append("&platform=android");
        gameWebView.loadUrl(sb.toString());
    }

    /**
     * 销毁游戏
     * 释放资源
     */
    public void release() {
        if (gameWebView == null) return;
        Logger.debug("GameView", "game view on destroy");
        // The page is notified before destroy, while it still exists. Nulling gameWebView then
        // makes the web-facing methods that check it return early.
        jsHelper.notifyDestroy(gameWebView);
        RxBus.get().unregister(this);
        gameWebView.destroy();
        gameWebView = null;
    }

    /**
     * lifecycle
     */
    public void pauseGame() {
        if (gameWebView == null) return;
        // The page hears about the pause before the WebView's own onPause. On resume it is also
        // notified before onResume.
        jsHelper.notifyPause(gameWebView);
        gameWebView.onPause();
    }

    public void resumeGame() {
        if (gameWebView == null) return;
        jsHelper.notifyResume(gameWebView);
        gameWebView.onResume();
    }

    public void quitGame() {
        if (gameWebView == null) return;
        // Sends app_cb_quitGame to the page with no argument.
        EventInvoker invoker = new EventInvoker("app_cb_quitGame", null);
        invoker.invokeJs(gameWebView);
    }

    public void showTimeOver() {
        timeOverView.setVisibility(VISIBLE);
    }

    public void hideTimeOver() {
        timeOverView.setVisibility(GONE);
    }

    public String getGameBackGroundImage() {
        return gameBackground;
    }

    public int getGameId() {
        return gameId;
    }

    public void setCallBack(GameCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Kept locally and also forwarded to the JS bridge.
     */
    public void setRole(int role) {
        this.role = role;
        if (jsBridge != null) {
            jsBridge.setRole(role);
        }
    }

    /*☆☆☆☆☆ event bus ☆☆☆☆☆*/

    /**
     * 接收栓检查结果，如果没有栓游戏，则下栓正常
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ON_CHECK_IN_GAME_WHEN_DOWN_MIC_SEAT")})
    public void onCheckInGameWhenDownMicSeat(String jsonStr) {
        // The payload is JSON with string fields param, parsed as a game id, and result. Only the
        // exact string "true" counts as in game, and any other non-empty result counts as not. A
        // missing field, bad JSON or a non-numeric param throws and is caught, so the callback is
        // not called. Nothing happens without a callback.
        if (!TextUtils.isEmpty(jsonStr)) {
            if (null != callBack) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    String param = obj.getString("param");
                    String result = obj.getString("result");
                    if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(result)) {
                        int gameId = Integer.parseInt(param);
                        if (result.equals("true")) {
                            //栓游戏
                            callBack.onDownMicCheck(gameId, true);
                        } else {
                            //没栓游戏
                            callBack.onDownMicCheck(gameId, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 接收栓检查结果，如果没有栓游戏，则退出房间正常
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ON_CHECK_IN_GAME_WHEN_QUIT_ROOM")})
    public void onCheckInGameWhenQuitRoom(String jsonStr) {
        // Parses the payload like the mic-seat check but reports through onQuitCheck.
        if (!TextUtils.isEmpty(jsonStr)) {
            if (null != callBack) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    String param = obj.getString("param");
                    String result = obj.getString("result");
                    if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(result)) {
                        int gameId = Integer.parseInt(param);
                        if (result.equals("true")) {
                            //栓游戏
                            callBack.onQuitCheck(gameId, true);
                        } else {
                            //没栓游戏
                            callBack.onQuitCheck(gameId, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ON_GAME_DOWN_LOAD_PROGRESS")})
    public void onGameDownloadProgress(String info) {
        // Download and unzip progress share the gid|desc|cur|total format handled by
        // updateProgress.
        updateProgress(info);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ON_GAME_UNZIP_PROGRESS")})
    public void onGameUnzipProgress(String info) {
        updateProgress(info);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("ON_GAME_UNZIP_FINISH"))
    public void onGameUnZipFinish(String gid) {
        // Loads only when the finished id equals the current gameId, so an unzip that ends after
        // resetGame or after a switch to another game is ignored.
        if (gid == null || gid.length() == 0) {
            return;
        } else if (gameId == 0) {
            return;
        } else if (!gid.equals(String.valueOf(gameId))) {
            return;
        }

        loadGameUrl("file://" + filesPath + "/" + gid + "/index.html");
    }

    private void deleteGameZip(int gid) {
        String gameName = GamePrefs.get(String.valueOf(gid));
        GamePrefs.put(String.valueOf(gid), "0");
        File file = new File(filesPath, gameName + ".zip");
        if (file.exists()) {
            file.delete();
        }
    }

    @Subscribe(tags = @Tag("ON_MANAGE_OTHERS_ROLE"), thread = EventThread.MAIN_THREAD)
    public void onManageOthersRole(HashMap<String, String> map) {
        if (gameId == 0) return;
        handleRoleChange(map);
    }

    public void notifyLeaveSeat(String userId) {
        if (gameWebView == null) return;
        // Passes userId to the page as the event argument.
        EventInvoker invoker = new EventInvoker("app_call_letOneLeaveSeat", userId);
        invoker.invokeJs(gameWebView);
    }

    @Subscribe(tags = @Tag("ON_MIC_SEAT_CHANGE"), thread = EventThread.MAIN_THREAD)
    public void onMicSeatChange(Boolean isOnMic) {
        // The bridge tracks mic state even with no game loaded. The page only receives add or
        // remove microphone events while gameId is non-zero.
        if (jsBridge != null) {
            jsBridge.setOnMicSeat(isOnMic);
        }
        if (gameId == 0) return;
        notifyMicChanged(isOnMic);
    }

    private void notifyMicChanged(boolean isOnMic) {
        if (gameWebView == null) return;
        String event = "app_call_remove_microphone";
        if (isOnMic) {
            event = "app_call_add_microphone";
        }
        new EventInvoker(event, null).invokeJs(gameWebView);
    }

    private void handleRoleChange(HashMap<String, String> userRoleMap) {
        if (gameWebView == null) return;
        // Both userId and role are required. Role "1" or "2" sends app_call_add_admin, and any
        // other non-empty role sends app_call_remove_admin, each with userId as the argument.
        String userId = userRoleMap.get("userId");
        String role = userRoleMap.get("role");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(role)) return;
        if (role.equals(String.valueOf(1)) || role.equals(String.valueOf(2))) {
            new EventInvoker("app_call_add_admin", userId).invokeJs(gameWebView);
        } else {
            new EventInvoker("app_call_remove_admin", userId).invokeJs(gameWebView);
        }
    }

    public void checkUserInGame(String userId, int gameId) {
        // The gameId parameter shadows the field. Its value becomes the event argument, and userId
        // goes to dispatchEvent. An id of 0 sends nothing.
        if (gameWebView == null || gameId == 0) {
            return;
        }
        new EventInvoker("app_call_is_user_in_game", String.valueOf(gameId)).dispatchEvent(gameWebView, userId);
    }
}
