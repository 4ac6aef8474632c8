/*
 * Hosts a remote cloud game stream inside a ConstraintLayout, with a floating control bar, a
 * loading and error panel and a time-over notice layered above it. play stops any earlier session,
 * shows the loading panel and asks SWPlayLoader to load; on success startPlayPad creates an
 * SWPlayer, puts its fragment into the play container and starts the pad session. Player callbacks
 * then drive the loading panel, session id, network delay and container aspect ratio, and are
 * forwarded to a ZennoRioListener. The stopped and playStarted flags are shared across these
 * paths, and release tears everything down.
 */
package com.obleza.liveroom.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.caldalor.player.playinterface.IPlayCallback;
import com.caldalor.player.playinterface.SWPlayLoader;
import com.caldalor.player.playinterface.SWPlayer;
import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.PlayZennoRioInfo;

import app.device.DensityUtils;
import app.device.Logger;
import app.ui.widget.ZennoRioFloatView;
import app.ui.widget.RoundOutlineProvider;
import zennorio.loading.ZennoRioLoadingLayout;

public class ZennoRioView extends ConstraintLayout implements IPlayCallback.IPlayListener, IPlayCallback.IPlayRealTimeListener,
        ZennoRioLoadingLayout.LoadingRefreshListener, ZennoRioFloatView.OnFloatClickListener {
    public static final String TAG = "ZennoRioView";

    public ZennoRioListener listener;
    public SWPlayer player;
    public PlayZennoRioInfo playInfo;
    public String token;
    public RoundOutlineProvider outlineProvider;
    public Activity activity;

    public ConstraintSet constraintSet;
    public ZennoRioFloatView floatView;
    public ZennoRioLoadingLayout loadingView;
    public TextView timeOverView;

    /**
     * Starts true to match the 9:16 ratio initView gives the container; onScreenOrientationChanged
     * compares against it to skip repeated notices.
     */
    public boolean portrait = true;
    public boolean fullScreen;
    /**
     * playStarted separates errors before the first frame from errors during play; stopped lets
     * stopPlay run once and keeps a late loader success from starting a player.
     */
    public boolean playStarted;
    public boolean stopped;
    public String sessionId;
    public int gameId = 0;

    public ZennoRioView(@NonNull Context context) {
        super(context);
        // The outline provider must exist before initView, which hands it to the loading view.
        outlineProvider = new RoundOutlineProvider(DensityUtils.dpToPx(10.0F));
        initView(getContext());
    }

    public ZennoRioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        outlineProvider = new RoundOutlineProvider(DensityUtils.dpToPx(10.0F));
        initView(getContext());
    }

    public ZennoRioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineProvider = new RoundOutlineProvider(DensityUtils.dpToPx(10.0F));
        initView(getContext());
    }

    public void sendBackKey() {
        // Does nothing until startPlayPad has created a player.
        if (player != null) {
            player.sendBackKeyEvent();
        }
    }

    public void hideTimeOverView() {
        timeOverView.setVisibility(GONE);
    }

    public void showTimeOverView() {
        timeOverView.setVisibility(VISIBLE);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setOnZennoRioListener(ZennoRioListener listener) {
        this.listener = listener;
    }

    public void play(Activity activity, PlayZennoRioInfo playInfo, String token) {
        // Any null argument returns at once without touching the current session, so replay before
        // a first complete play call does nothing.
        if (activity == null || playInfo == null || token == null) return;
        // Detaches and stops the previous player before its fields are overwritten; the player
        // object itself is replaced later in startPlayPad.
        stopPlay();
        this.activity = activity;
        this.playInfo = playInfo;
        this.token = token;
        setVisibility(VISIBLE);
        playStarted = false;
        // Reset after stopPlay so the next stopPlay runs again and the loader callback below is
        // not ignored.
        stopped = false;
        gameId = playInfo.getId();
        loadingView.setLoadingState(0);
        SWPlayLoader loader = SWPlayLoader.get();
        if (loader != null) {
            loader.setDebugMode(Logger.isDebug());
            loader.setListener(new SWPlayLoader.LoaderCallback() {
                @Override
                public void onLoadSuccess() {
                    // A stop between load and success leaves stopped true and skips starting; the
                    // accessors read the fields current at success time, so a newer play call's
                    // arguments are used.
                    if (stopped) return;
                    startPlayFrom(ZennoRioView.this, getActivity(ZennoRioView.this), getPlayInfo(ZennoRioView.this), getToken(ZennoRioView.this));
                }

                @Override
                public void onLoadError(int errorCode, String errorMsg) {
                    Logger.e(TAG, "onLoadError, errorCode=" + errorCode + ", errorMessage=" + errorMsg);
                    loadingView.setFailMessage(getResources().getString(R.string.cloud_game_error_load));
                    loadingView.setLoadingState(1);
                }
            });
            loader.load(activity);
        } else {
            Logger.e(TAG, "loadPlay error, loader is null");
            loadingView.setFailMessage(getResources().getString(R.string.cloud_game_error_init));
            loadingView.setLoadingState(1);
        }
    }

    public void release() {
        // Leaving full screen first restores the rounded clip and notifies the listener before the
        // view is hidden and the session stopped.
        setFullScreen(false);
        setVisibility(GONE);
        stopPlay();
        if (player != null) {
            try {
                if (activity != null) {
                    // Removing the player fragment takes its view out of the container; a failure
                    // is only printed, and player is cleared either way.
                    activity.getFragmentManager().beginTransaction().remove(player.getFragment()).commit();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            player = null;
        }
    }

    /**
     * These static accessors let the loader callback read the view's current fields and reach
     * startPlayPad.
     */
    public static Activity getActivity(ZennoRioView view) {
        return view.activity;
    }

    public static PlayZennoRioInfo getPlayInfo(ZennoRioView view) {
        return view.playInfo;
    }

    public static String getToken(ZennoRioView view) {
        return view.token;
    }

    public static ZennoRioLoadingLayout getLoadingView(ZennoRioView view) {
        return view.loadingView;
    }

    public static void startPlayFrom(ZennoRioView view, Activity activity, PlayZennoRioInfo info, String token) {
        view.startPlayPad(activity, info, token);
    }

    private void initView(Context context) {
        // 播放容器
        FrameLayout playContainer = new FrameLayout(context);
        // Children are added in this order, so the play container draws lowest and the float view,
        // loading panel and time-over notice stack above it.
        playContainer.setId(R.id.cloud_game_play_container);
        // Zero size with all four edges pinned lets the 9:16 ratio pick the largest fitting box; a
        // 1080 by 1920 parent yields the full 1080 by 1920.
        ConstraintLayout.LayoutParams playParams = new ConstraintLayout.LayoutParams(0, 0);
        playParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        playParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        playParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        playParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        playParams.dimensionRatio = "9:16";
        addView(playContainer, playParams);
        portrait = true; // 默认竖屏
        // 浮层
        floatView = new ZennoRioFloatView(context);
        floatView.setVisibility(GONE);
        floatView.setOnZennoRioFloatClickListener(this);
        addView(floatView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 加载/错误提示视图
        loadingView = new ZennoRioLoadingLayout(context);
        loadingView.setVisibility(GONE);
        loadingView.setLoadingRefreshListener(this);
        loadingView.setBgClipToOutline(outlineProvider);
        addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 到点提示
        timeOverView = new TextView(context);
        timeOverView.setVisibility(GONE);
        // Being clickable, the notice consumes touches while shown instead of passing them to the
        // stream below.
        timeOverView.setClickable(true);
        timeOverView.setText(R.string.play_time_over_view_text);
        timeOverView.setTextColor(Color.WHITE);
        timeOverView.setLineSpacing(0, 1.2f);
        timeOverView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        timeOverView.setBackgroundResource(R.drawable.bg_play_time_cloud_game_time_over);
        timeOverView.setGravity(Gravity.CENTER);
        addView(timeOverView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setClickable(true);
    }

    /**
     * Restarts with the last activity, info and token stored by play.
     */
    private void replay() {
        play(activity, playInfo, token);
    }

    private void startPlayPad(Activity activity, PlayZennoRioInfo playInfo, String token) {
        try {
            // If construction throws, the init error is shown and the method returns before any
            // fragment is added.
            player = new SWPlayer();
        } catch (Exception ex) {
            loadingView.setFailMessage(getResources().getString(R.string.cloud_game_error_init));
            loadingView.setLoadingState(1);
            return;
        }
        player.setAutoScreenOrientation(false);
        player.setPlayListener(this);
        player.setPlayRealTimeListener(this);
        // 把player的view 填充到 播放容器中
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.cloud_game_play_container, player.getFragment())
                .commitAllowingStateLoss();
        // The replace just above swaps out any previous player fragment in the container, and
        // commitAllowingStateLoss lets it run after the activity has saved its state; the session
        // then starts with the pad code, package, online time and token.
        player.startPlayPad(activity, playInfo.getPadCode(), playInfo.getPackageName(), playInfo.getOnlineTime(), token);
    }

    public void stopPlay() {
        // Guarded by stopped, so repeated calls such as play followed by release stop the player
        // once; listeners are cleared first so the player no longer holds this view.
        if (stopped) return;
        stopped = true;
        if (player != null) {
            player.setPlayListener(null);
            player.setPlayPropertyChangedListener(null);
            player.setPlayRealTimeListener(null);
            player.setPlayTimeListener(null);
            player.stopPlay();
        }
        Logger.e(TAG, "stopPlay");
    }

    public void setFullScreen(boolean isFullScreen) {
        // Returns without side effects when unchanged, so the listener hears only real
        // transitions.
        if (fullScreen == isFullScreen) {
            return;
        }
        fullScreen = isFullScreen;
        View playerView = player != null ? player.getPlayerView() : null;
        // Full screen drops the rounded clip from the loading panel and player view and shows the
        // float bar; windowed mode restores the clip and hides the bar.
        if (fullScreen) {
            setBackgroundColor(Color.BLACK);
            floatView.setVisibility(VISIBLE);
            floatView.show();
            loadingView.setBgClipToOutline(null);
            if (playerView != null) {
                // For a SurfaceView both z-order flags are raised in full screen and lowered again
                // in the windowed branch.
                if (playerView instanceof SurfaceView) {
                    ((SurfaceView)playerView).setZOrderOnTop(true);
                    ((SurfaceView)playerView).setZOrderMediaOverlay(true);
                }
                playerView.setOutlineProvider(null);
                playerView.setClipToOutline(false);
            }
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            loadingView.setBgClipToOutline(outlineProvider);
            floatView.setVisibility(GONE);
            if (playerView != null) {
                if (playerView instanceof SurfaceView) {
                    ((SurfaceView)playerView).setZOrderOnTop(false);
                    ((SurfaceView)playerView).setZOrderMediaOverlay(false);
                }
                playerView.setOutlineProvider(outlineProvider);
                playerView.setClipToOutline(true);
            }
        }
        if (listener != null) {
            listener.onFullScreenChanged(fullScreen);
        }
    }

    @Override
    public void onPlayError(int errorType, int errorSubType, int errorCode, String errorMsg) {
        Logger.e(TAG, "onPlayError, status=" + errorType + ", errorFrom=" + errorSubType
                + ", errorCode=" + errorCode + ", errorMessage=" + errorMsg);
        // Before onPlayStarted the connect failure text goes to the fail message with state 1;
        // after it, the play failure text goes to the error message with state 3.
        if (playStarted) {
            loadingView.setErrorMessage(getResources().getString(R.string.cloud_game_error_play));
            loadingView.setLoadingState(3);
        } else {
            loadingView.setFailMessage(getResources().getString(R.string.cloud_game_error_connect));
            loadingView.setLoadingState(1);
        }
    }

    @Override
    public void onPlayReady(boolean portrait) {
        Logger.d(TAG, "onPlayReady portrait:" + portrait + ", mSessionId:" + sessionId);
        // sessionId comes from onRequestDeviceSuccess; if that has not arrived yet, the listener
        // receives null.
        if (listener != null) {
            listener.onSessionReady(sessionId);
        }
    }

    @Override
    public void onPlayReconnectStart(int changedFrom, int errorType, int errorSubType, int errorCode, String errorMsg) {
        Logger.e(TAG, "onPlayReconnectStart, status=" + errorType + ", errorFrom=" + errorSubType
                + ", errorCode=" + errorCode + ", errorMessage=" + errorMsg);
    }

    @Override
    public void onPlayReconnectSuccess() {
        Logger.d(TAG, "onPlayReconnectSuccess");
    }

    @Override
    public void onPlayStarted(int totalTime) {
        Logger.d(TAG, "onPlayStarted totalTimeSeconds:" + totalTime);
        // Marks the stream live so later errors show the in-play text, and clears stopped so a
        // following stopPlay runs again.
        playStarted = true;
        stopped = false;
        loadingView.setLoadingState(2);
    }

    @Override
    public void onPlayUICreated() {
        Logger.d(TAG, "onPlayUICreated");
        // The player view can appear after setFullScreen ran with none, so the clip matching the
        // current mode is applied here.
        View playerView = player.getPlayerView();
        if (playerView != null) {
            if (isFullScreen()) {
                playerView.setOutlineProvider(null);
                playerView.setClipToOutline(false);
            } else {
                playerView.setOutlineProvider(outlineProvider);
                playerView.setClipToOutline(true);
            }
        }
    }

    @Override
    public void onRequestDeviceSuccess(String padCode, String sessionId) {
        Logger.d(TAG, "onRequestDeviceSuccess padCode:" + padCode + ", sessionId:" + sessionId);
        // Kept for onPlayReady; the pad code is also passed to the float bar.
        this.sessionId = sessionId;
        floatView.setPadCode(padCode);
    }

    @Override
    public void onScreenOrientationChanged(boolean portrait) {
        Logger.d(TAG, "onScreenOrientationChanged portrait:" + portrait + ", isPortrait:" + isPortrait());
        // Skips repeated notices, so the constraints are reapplied and the listener told only on a
        // real switch.
        if (this.portrait == portrait) {
            return;
        }
        this.portrait = portrait;
        // Built once on the first change: the container is cleared, sized 0 by 0 and pinned to all
        // parent edges, so later calls change only the ratio.
        if (constraintSet == null) {
            constraintSet = new ConstraintSet();
            constraintSet.clear(R.id.cloud_game_play_container);
            constraintSet.constrainWidth(R.id.cloud_game_play_container, 0);
            constraintSet.constrainHeight(R.id.cloud_game_play_container, 0);
            constraintSet.connect(R.id.cloud_game_play_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(R.id.cloud_game_play_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.cloud_game_play_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.cloud_game_play_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
        if (this.portrait) {
            constraintSet.setDimensionRatio(R.id.cloud_game_play_container, "9:16");
        } else {
            // In a 1080 by 1920 parent, 16:9 gives the container 1080 by about 607 pixels, since
            // 1080 times 9 over 16 is 607.5.
            constraintSet.setDimensionRatio(R.id.cloud_game_play_container, "16:9");
        }
        constraintSet.applyTo(this);
        if (listener != null) {
            listener.onOrientationChanged(portrait);
        }
    }

    @Override
    public void onUpdateAVDetail(int videoFrameRate, int videoKbRate, int audioFrameRate, int audioKbRate) {

    }

    @Override
    public void onUpdateNetworkDelay(int delayMills) {
        if (listener != null) {
            listener.onNetworkDelayUpdated(delayMills);
        }
        // The float view receives the same delay through setDelay.
        floatView.setDelay(delayMills);
    }

    @Override
    public void onUpdatePlayDetail(int encodeFps, int encodeBps, int decodeFps) {

    }

    @Override
    public void onRemoteMessage(String s) {

    }

    @Override
    public void onRetry() {
        replay();
    }

    @Override
    public void onErrorRetry() {
        replay();
    }

    @Override
    public void onAspectClick() {
        // The float view's aspect button only leaves full screen; entering it is up to callers of
        // setFullScreen.
        setFullScreen(false);
    }

    @Override
    public void onBackClick() {
        // Forwarded to the player as a back key event rather than handled by the activity.
        sendBackKey();
    }

    /**
     * Implemented by the host of this view; onFullScreenChanged also fires from release when it
     * leaves full screen.
     */
    public interface ZennoRioListener {

        /**
         * 从播放器获取了session
         * @param sessionId
         */
        void onSessionReady(String sessionId);

        /**
         * 云游戏画面方向切换
         * @param portrait true-竖屏，false-横屏
         */
        void onOrientationChanged(boolean portrait);

        /**
         * 云游戏全屏切换
         * @param isFullScreen
         */
        void onFullScreenChanged(boolean isFullScreen);

        /**
         * 网络延迟更新
         * @param delayMills
         */
        void onNetworkDelayUpdated(int delayMills);
    }
}
