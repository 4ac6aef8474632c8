/*
 * Hosts a video player with overlay controls and drives it through four display states: idle,
 * small window, stopped and fullscreen. setStatus changes the visible views and calls
 * startPlayback or stopPlayback. startPlayback builds a PlayerController around the control views
 * and registers this view for the player's info, completion, seek and error callbacks. Drags on
 * the video are sorted into seek, volume or brightness gestures, and a MovieHandler hides overlays
 * 3000 ms after they appear. User choices and controller play/seek events go to a MovieListener,
 * and the isAdmin flag decides whether the seek bar and play button work. movieInfo must be set
 * before a playing state is entered, because starting, rendering and seek callbacks read it
 * without a null check.
 */
package com.obleza.liveroom.widgets.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;
import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.PlayVideoInfo;

import app.messaging.PlayerController;
import app.device.AppPrefs;
import app.device.DensityUtils;
import app.device.FastClickUtils;
import app.device.ToastUtils;
import app.ui.widget.RoundOutlineProvider;

/**
 * Besides the click and player callbacks, this view is the PlayerController.SeekListener. Its
 * onPlayAction, onTimeTextChanged, onSeekingChanged, onProgressUpdate and onToggleRequested
 * overrides are the controller's way back into this view.
 */
public class MovieView extends ConstraintLayout implements View.OnClickListener, PLOnInfoListener, PLOnCompletionListener, PLOnSeekCompleteListener, PLOnErrorListener, PlayerController.SeekListener {
    /**
     * 没有视频的小窗状态
     */
    public static final int STATUS_IDLE = 1;
    /**
     * 小窗播放状态
     */
    public static final int STATUS_SMALL = 2;
    /**
     * 停止播放并显示返回按钮的状态
     */
    public static final int STATUS_STOPPED = 3;
    /**
     * 全屏播放状态
     */
    public static final int STATUS_FULLSCREEN = 4;
    /**
     * 点击屏幕中间的选择电影按钮
     */
    public static final int ACTION_CHOOSE_CENTER = 1;
    /**
     * 点击屏幕右下角的选择电影按钮
     */
    public static final int ACTION_CHOOSE_RIGHT = 2;
    /**
     * 点击返回按钮
     */
    public static final int ACTION_BACK = 3;
    /**
     * 全屏状态下停止播放
     */
    public static final int ACTION_STOP = 4;
    /**
     * 进入全屏
     */
    public static final int ACTION_EXPAND = 5;
    /**
     * 退出全屏
     */
    public static final int ACTION_COLLAPSE = 6;
    /**
     * 全屏状态下播放结束
     */
    public static final int ACTION_FINISH = 7;
    /**
     * 播放中
     */
    public static final int PLAY_STATUS_PLAYING = 1;
    /**
     * 暂停中
     */
    public static final int PLAY_STATUS_PAUSED = 2;
    /**
     * 当前触摸状态
     *
     * @see #TOUCH_NONE 没有触摸操作
     * @see #TOUCH_VOLUME 调节音量
     * @see #TOUCH_BRIGHTNESS 调节亮度
     * @see #TOUCH_SEEK 调节播放进度
     */
    public static final int TOUCH_NONE = 0;
    /**
     * determineTouchMode sets these. A mostly horizontal drag becomes TOUCH_SEEK. A vertical drag
     * that starts left of the screen's middle becomes TOUCH_BRIGHTNESS, and one that starts on the
     * right becomes TOUCH_VOLUME.
     */
    public static final int TOUCH_VOLUME = 1;
    public static final int TOUCH_BRIGHTNESS = 2;
    public static final int TOUCH_SEEK = 3;
    /**
     * 音量消失handle信息码
     */
    private final int MSG_HIDE_VOLUME = 1;
    /**
     * 控件消失handle信息码
     */
    private final int MSG_HIDE_CONTROLS = 2;
    /**
     * 控件消失延时
     */
    private final int HIDE_DELAY_MS = 3000;
    /**
     * 显示控件后延时自动隐藏
     */
    private final int CONTROLS_AUTO_HIDE = 1;
    /**
     * 显示控件后保持显示
     */
    private final int CONTROLS_KEEP = 2;
    /**
     * 获取的音量的大小
     */
    private int volumePercent;
    /**
     * 获取的亮度的大小
     */
    private int brightnessPercent;
    /**
     * 当前拖动到的位置
     */
    private int seekPosition;
    /**
     * 当前触摸状态
     *
     * @see #TOUCH_NONE 没有触摸操作
     * @see #TOUCH_VOLUME 调节音量
     * @see #TOUCH_BRIGHTNESS 调节亮度
     * @see #TOUCH_SEEK 调节播放进度
     */
    private int touchMode;
    /**
     * When true, volume gestures write the music stream directly. When false, the percentage is
     * kept in savedVolume and the scaled stream index goes to AppPrefs under "musicVolume",
     * leaving the system volume alone.
     */
    private boolean useSystemVolume = true;
    /**
     * Volume as a percentage from 0 to 100, used as the starting point of a volume drag when the
     * system volume is not used. setVolumeOnOff seeds it from the current stream volume.
     */
    private int savedVolume = 0;
    /**
     * Set while the loading overlay is shown. While it is true, notifySeekState ignores every call
     * and setControlsVisible leaves the seek bar disabled.
     */
    private boolean isLoading = false;
    /**
     * True when the last reported video size has an exact 16:9 ratio. updateOutline then rounds
     * the corners in the small and stopped states.
     */
    private boolean useRoundedOutline = false;
    /**
     * A MovieHandler created in initViews, so it runs hide messages on the thread that built this
     * view. Only MSG_HIDE_VOLUME and MSG_HIDE_CONTROLS are ever posted to it.
     */
    private Handler handler;
    /**
     * Cast to Activity when brightness is read or written, so the view must be inflated with an
     * Activity context or a brightness gesture throws ClassCastException.
     */
    private Context context;
    /**------------业务部分------------------**/
    private boolean isAdmin = false;
    /**
     * Supplies the URL, name, saved seconds, play status, id and duration of the current movie.
     * Several callbacks dereference it directly, so it must not be null once playback starts.
     */
    private PlayVideoInfo movieInfo;
    /**
     * One of the STATUS_* values. setStatus assigns it before anything else, so stopPlayback and
     * updateOutline inside that call already see the new state.
     */
    private int viewStatus = STATUS_IDLE;
    /**
     * Tracks whether startPlayback has built a player that stopPlayback has not yet torn down. It
     * is not the player's pause state, so a paused video still counts as playing here.
     */
    private boolean isPlaying = false;
    private AudioManager audioManager;
    /**
     * downX and downY stay fixed at the finger-down point for classifying the gesture. lastX and
     * lastY move only when a drag step is applied.
     */
    private float downX, downY, lastX, lastY;
    /**
     * The system's scaled touch slop in pixels. Both gesture classification and per-step drag
     * filtering measure against it.
     */
    private int touchSlop;
    private ImageView chooseCenterButton, chooseRightButton, backButton;
    private View shadowTop, shadowBottom;
    private TextView nameText, noContentView;
    private PLVideoView videoView;
    private MovieListener listener;
    private ConstraintLayout dragTimeLayout;
    private TextView dragCurrentTimeText, dragTotalTimeText;
    /**
     * Null means playback has not been set up. startPlayback creates it once, and stopPlayback
     * drops it so the next start builds a fresh one and sets the video path again.
     */
    private PlayerController playerController;
    private ImageView playButton, aspectButton, volumeBg, centerIcon, movieBackground;
    private TextView syncText, currentTimeText, endTimeText;
    private TextView loadingView;
    private SeekBar seekBar;
    private AppCompatSeekBar volumeSeekBar, brightnessSeekBar;
    private Group mediaControllerGroup;
    private Group volumeControllerGroup;
    private TextView timeOverView;
    /**
     * One provider with a 6 dp corner radius is shared by the video view, both shadow strips and
     * this layout, so they all clip to the same rounded rectangle.
     */
    private RoundOutlineProvider outlineProvider = new RoundOutlineProvider(DensityUtils.dp2px(6.0F));


    /**
     * Every constructor goes through initViews, so the inflated child views and the handler exist
     * before any public method runs.
     */
    public MovieView(Context context) {
        super(context);
        initViews(context);
    }

    public MovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Fullscreen removes all clipping. Idle, or any state while useRoundedOutline is true, applies
     * the rounded provider everywhere. A small or stopped view without the flag gets neither
     * branch and keeps whatever outline it had before.
     */
    private void updateOutline() {
        if (videoView != null) {
            if (viewStatus == STATUS_FULLSCREEN) {
                videoView.setOutlineProvider(null);
                videoView.setClipToOutline(false);

                shadowTop.setOutlineProvider(null);
                shadowTop.setClipToOutline(false);

                shadowBottom.setOutlineProvider(null);
                shadowBottom.setClipToOutline(false);

                setOutlineProvider(null);
                setClipToOutline(false);

            } else if (viewStatus == STATUS_IDLE || useRoundedOutline) {
                videoView.setOutlineProvider(outlineProvider);
                videoView.setClipToOutline(true);

                shadowTop.setOutlineProvider(outlineProvider);
                shadowTop.setClipToOutline(true);

                shadowBottom.setOutlineProvider(outlineProvider);
                shadowBottom.setClipToOutline(true);

                setOutlineProvider(outlineProvider);
                setClipToOutline(true);
            }
        }
    }

    /**
     * 设置亮度
     *
     * @param brightness 亮度的百分比。范围：0～100
     */
    private void setBrightness(int brightness) {
        // Shows the brightness bar instead of the volume bar and writes brightness/100 into the
        // window's screenBrightness, so 52 becomes 0.52. The override affects only this Activity's
        // window, not the system setting.
        volumeSeekBar.setVisibility(GONE);
        brightnessSeekBar.setVisibility(VISIBLE);
        centerIcon.setImageResource(R.drawable.movie_view_light_icon_center);
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.screenBrightness = brightness / 100.0F;
        window.setAttributes(localLayoutParams);
        // Both branches set the bar and restart the 3000 ms hide timer. The first branch also
        // reveals the overlay when it was hidden, so repeated steps keep the overlay up.
        if (volumeControllerGroup.getVisibility() == GONE) {
            volumeControllerGroup.setVisibility(VISIBLE);
            brightnessSeekBar.setProgress(brightness);
            scheduleHideMessage(MSG_HIDE_VOLUME);
        } else {
            brightnessSeekBar.setProgress(brightness);
            scheduleHideMessage(MSG_HIDE_VOLUME);
        }

    }

    /**
     * 设置音量
     *
     * @param volume 音量的百分比。范围：0～100
     */
    private void setVolume(int volume) {
        // Mirrors setBrightness for volume: the volume bar and icon replace the brightness ones,
        // then the new percentage is applied or stored depending on useSystemVolume.
        volumeSeekBar.setVisibility(VISIBLE);
        brightnessSeekBar.setVisibility(GONE);
        centerIcon.setImageResource(R.drawable.movie_view_volume_icon_center);
        // Integer scaling truncates: with max 15 and 50%, 15*50/100 = 7.
        int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 asks AudioManager to show no system volume UI, so only this view's own bar shows
        // the change.
        if (useSystemVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max_volume * volume / 100, 0);  //音量
        } else {
            savedVolume = volume;
            AppPrefs.getInstance(context).putInt("musicVolume", max_volume * volume / 100);
        }
        if (volumeControllerGroup.getVisibility() == GONE) {
            volumeControllerGroup.setVisibility(VISIBLE);
            volumeSeekBar.setProgress(volume);
            scheduleHideMessage(MSG_HIDE_VOLUME);
        } else {
            volumeSeekBar.setProgress(volume);
            scheduleHideMessage(MSG_HIDE_VOLUME);
        }

    }


    /**
     * 获取当前播放的秒数
     */
    public int getCurrentSeconds() {
        // Converts the player's millisecond position to whole seconds by truncating, so 12999 ms
        // gives 12.
        return videoView != null ? (int) (videoView.getCurrentPosition() / 1000) : 0;
    }


    /**
     * Reports the isPlaying flag, not the player state: a video paused by pauseVideo still returns
     * true here.
     */
    public boolean getIsPlaying() {
        return isPlaying;
    }


    public int getViewStatus() {
        return viewStatus;
    }


    /**
     * Applies admin rights to the controls for the current state. Idle shows the centre chooser
     * only to admins. Small and fullscreen enable the seek thumb, play button and (small only)
     * right chooser for admins, but only while the media controls are visible; for others they are
     * always disabled. The stopped state is left unchanged.
     */
    public void refreshControls() {
        if (viewStatus == STATUS_IDLE) {
            if (isAdmin) {
                chooseCenterButton.setVisibility(VISIBLE);
            } else {
                chooseCenterButton.setVisibility(GONE);
            }
        } else if (viewStatus == STATUS_SMALL) {
            if (isAdmin) {
                if (mediaControllerGroup.getVisibility() == VISIBLE) {
                    seekBar.setEnabled(true);
                    playButton.setVisibility(VISIBLE);
                    chooseRightButton.setVisibility(VISIBLE);
                    seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                }
            } else {
                seekBar.setEnabled(false);
                playButton.setVisibility(GONE);
                chooseRightButton.setVisibility(GONE);
                seekBar.setThumb(null);
            }
        } else if (viewStatus == STATUS_FULLSCREEN) {
            if (isAdmin) {
                if (mediaControllerGroup.getVisibility() == VISIBLE) {
                    seekBar.setEnabled(true);
                    playButton.setVisibility(VISIBLE);
                    chooseRightButton.setVisibility(GONE);
                    seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                }
            } else {
                seekBar.setEnabled(false);
                playButton.setVisibility(GONE);
                chooseRightButton.setVisibility(GONE);
                seekBar.setThumb(null);
            }
        }
    }

    /**
     * 同步播放状态
     */
    public void syncPlayState() {
        // Brings the local player into line with the play status in movieInfo, and only after
        // playback has started. Player states other than PLAYING or PAUSED, such as preparing or
        // buffering, are left alone.
        if (isPlaying && movieInfo != null && videoView != null) {
            if (movieInfo.getPlayStatus() == PLAY_STATUS_PAUSED && videoView.getPlayerState() == PlayerState.PLAYING) {
                videoView.pause();
            } else if (movieInfo.getPlayStatus() == PLAY_STATUS_PLAYING && videoView.getPlayerState() == PlayerState.PAUSED) {
                videoView.start();
            }
        }

    }

    /**
     * 跳转至已记录的position
     */
    public void seekToSavedPosition() {
        // Shows the loading overlay, which disables the seek bar and blocks seek notifications
        // until onSeekComplete, onError or onProgressUpdate hides it. Saved seconds become
        // milliseconds, so 95 s seeks to 95000.
        setLoadingViewVisible(true);
        videoView.seekTo(movieInfo.getSeconds() * 1000);
    }


    public void setupTouchListener() {
        // The listener returns true for every event so the video view keeps receiving the MOVE and
        // UP events of a gesture it has started.
        videoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //用户按下时的状态
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    //如果 手指按上去指针不动， loop mode = TOUCH_NONE ;  进去一次后 ，TOUCH_SEEK ，执行SEEK ；TOUCH_VOLUME,TOUCH_BRIGHTNESS 调整
                    case MotionEvent.ACTION_MOVE:
                        // The gesture type is fixed once per gesture, on the first move that
                        // leaves the slop. A seek then reports state 0, starts from the
                        // controller's current progress and keeps the controls up by cancelling
                        // their auto-hide.
                        if (touchMode == TOUCH_NONE) {
                            determineTouchMode(event.getX(), event.getY());
                            if (touchMode == TOUCH_SEEK) {
                                notifySeekState(0, 0);
                                if (playerController != null) {
                                    seekPosition = playerController.getProgress();
                                }
                                setControlsVisible(true, CONTROLS_KEEP);
                            }
                        }
                        // Each step must cover at least touchSlop along the axis that matters,
                        // measured from the last applied point. Smaller moves are skipped without
                        // touching lastX or lastY, so they add up until a step is applied.
                        if (shouldHandleDrag(event.getX(), event.getY())) {
                            if (touchMode == TOUCH_VOLUME) {
                                // Every applied step changes volume by exactly 4 points, however
                                // far the finger moved. Moving up (y falls) raises it, so 48
                                // becomes 52, while 98 becomes 102 and is clamped to 100.
                                float dVolume = lastY - event.getY();
                                lastY = event.getY();
                                if (dVolume > 0) {
                                    volumePercent = volumePercent + 4;
                                    if (volumePercent > 100) {
                                        volumePercent = 100;
                                    }
                                } else if (dVolume <= 0) {
                                    volumePercent = volumePercent - 4;
                                    if (volumePercent < 0) {
                                        volumePercent = 0;
                                    }
                                }
                                setVolume(volumePercent);
                            } else if (touchMode == TOUCH_BRIGHTNESS) {
                                // Same stepping as volume: 4 points per applied step, up raises,
                                // clamped to 0..100, then written to the window by setBrightness.
                                float dBrightness = lastY - event.getY();
                                lastY = event.getY();
                                if (dBrightness > 0) {
                                    brightnessPercent = brightnessPercent + 4;
                                    if (brightnessPercent > 100) {
                                        brightnessPercent = 100;
                                    }
                                } else if (dBrightness <= 0) {
                                    brightnessPercent = brightnessPercent - 4;
                                    if (brightnessPercent < 0) {
                                        brightnessPercent = 0;
                                    }
                                }
                                setBrightness(brightnessPercent);
                            } else if (touchMode == TOUCH_SEEK) {
                                // Seeking moves a 0..1000 position by 40 per applied step.
                                // Dragging left lowers it and dragging right raises it, so 500
                                // becomes 540 after one right step, and 980 becomes 1020 and is
                                // clamped to 1000.
                                float dSeek = lastX - event.getX();
                                lastX = event.getX();
                                if (dSeek > 0) {
                                    seekPosition = seekPosition - 40;
                                    if (seekPosition <= 0) {
                                        seekPosition = 0;
                                    }
                                } else if (dSeek <= 0) {
                                    seekPosition = seekPosition + 40;
                                    if (seekPosition >= 1000) {
                                        seekPosition = 1000;
                                    }
                                }
                                // State 1 is an in-progress seek that reports the updated
                                // position.
                                notifySeekState(seekPosition, 1);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // An UP with no classified gesture counts as a tap. It shows the controls
                        // with the 3000 ms auto-hide, or hides them and cancels both pending hide
                        // messages.
                        if (touchMode == TOUCH_NONE) {
                            if (mediaControllerGroup.getVisibility() == GONE) {
                                playerController.show();
                                setControlsVisible(true, CONTROLS_AUTO_HIDE);
                            } else {
                                playerController.hide();
                                setControlsVisible(false, 0);
                                handler.removeMessages(MSG_HIDE_VOLUME);
                                handler.removeMessages(MSG_HIDE_CONTROLS);
                            }
                        } else if (touchMode == TOUCH_SEEK) {
                            // State 2 ends the seek and reports the final dragged position.
                            notifySeekState(seekPosition, 2);
                        }
                        // Resetting here makes the next gesture classify itself again from its own
                        // down point.
                        touchMode = TOUCH_NONE;
                        break;
                }
                return true;
            }
        });
    }

    /***------------继承方法-------------------**/

    // The controller is never in a window itself, so its progress loop stops and starts with this view.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playerController != null && isPlaying) {
            playerController.show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hiding happens before super.onDetachedFromWindow, so the controller stops while this
        // view is still attached.
        if (playerController != null) {
            playerController.hide();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored. The two choose buttons are also debounced
        // through FastClickUtils; the back button is not.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.room_movie_choose_center:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                listener.onAction(ACTION_CHOOSE_CENTER);
                break;
            case R.id.room_movie_choose_right:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                listener.onAction(ACTION_CHOOSE_RIGHT);
                break;
            case R.id.room_movie_back:
                listener.onAction(ACTION_BACK);
                break;
            default:
                break;
        }


    }


    @Override
    public boolean onError(int errorCode) {
        // Only -4 is acted on: the loading overlay is cleared so the seek bar can come back, and a
        // toast is shown. Any other code changes nothing here, and every call returns false.
        if (errorCode == -4) { //拖动失败
            setLoadingViewVisible(false);
            ToastUtils.makeText(context, "拖动失败", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {

        // When the first frame renders, a positive saved position in movieInfo is jumped to right
        // away. The resulting onSeekComplete then pauses the video if the saved status is paused.
        if (what == PLVideoView.MEDIA_INFO_VIDEO_RENDERING_START) { //开始渲染视频

            if (movieInfo.getSeconds() > 0) { //有记录的播放进度时
                videoView.seekTo(movieInfo.getSeconds() * 1000);
            }

            if (loadingView.getVisibility() == VISIBLE) {
                setLoadingViewVisible(false);
            }
        }

    }

    @Override
    public void onCompletion() {
        // Small and fullscreen both go back to idle, and idle stops playback. Fullscreen also
        // reports ACTION_FINISH afterwards; idle and stopped completions are ignored.
        if (viewStatus == MovieView.STATUS_SMALL) {
            setStatus(MovieView.STATUS_IDLE);
        } else if (viewStatus == MovieView.STATUS_FULLSCREEN) {
            setStatus(MovieView.STATUS_IDLE);
            listener.onAction(ACTION_FINISH);
        }
    }


    @Override
    public void onSeekComplete() { // 跳转到记录的位置且为暂停状态时暂停播放
        // Milliseconds are truncated to seconds before comparing. With 95 saved seconds, a
        // position of 95400 ms gives 95 and matches, but 94999 ms gives 94 and leaves the video
        // running.
        int cur_sec = (int) videoView.getCurrentPosition() / 1000;
        if (cur_sec == movieInfo.getSeconds() && movieInfo.getPlayStatus() == PLAY_STATUS_PAUSED) {
            videoView.pause();
        }
        setLoadingViewVisible(false);
    }


    /**---------------公有方法-----------------------**/

    /**
     * 显示电影view
     */
    public void showVideo() {
        // The player's surface view is shown or hidden together with this layout, not only through
        // the parent's visibility.
        this.setVisibility(VISIBLE);
        if (videoView.getSurfaceView() != null) {
            videoView.getSurfaceView().setVisibility(VISIBLE);
        }
    }


    /**
     * 显示播放次数用完的view
     */
    public void showTimeOverView() {
        timeOverView.setVisibility(VISIBLE);
    }


    /**
     * 停止播放
     */
    public void stopPlayback() {
        // ACTION_STOP fires only when this is called directly while fullscreen. setStatus changes
        // viewStatus first, so its own idle and stopped calls never send it. Dropping the
        // controller makes the next startPlayback set everything up again, and clearing the
        // handler cancels any pending hide.
        if (viewStatus == STATUS_FULLSCREEN) {
            listener.onAction(ACTION_STOP);
        }
        isPlaying = false;
        if (playerController != null) {
            playerController = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        videoView.stopPlayback();
    }


    /**
     * The boxed argument is unboxed for the comparison, so null throws NullPointerException. The
     * controls are refreshed only when the value actually changes.
     */
    public void setIsAdmin(Boolean admin) {
        if (this.isAdmin != admin) {
            this.isAdmin = admin;
            refreshControls();
        }
    }

    /**
     * Showing always disables the seek bar and sets isLoading. Hiding re-enables the bar and
     * clears isLoading only for admins, so for other users the bar stays disabled and isLoading
     * stays true.
     */
    public void setLoadingViewVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(VISIBLE);
            seekBar.setEnabled(false);
            isLoading = true;
        } else {
            loadingView.setVisibility(GONE);
            if (isAdmin) {
                seekBar.setEnabled(true);
                isLoading = false;
            }
        }

    }

    /**
     * 设置影片信息
     */
    public void setMovieInfo(PlayVideoInfo movieInfo) {
        // While playing, a different URL swaps the movie in place: the name is updated and the
        // path reloaded, keeping the existing controller. Otherwise the info is only stored, so
        // seconds or status changes for the same URL take effect through syncPlayState or the next
        // startPlayback.
        if (isPlaying && !movieInfo.getUrl().equals(this.movieInfo.getUrl())) {
            this.movieInfo = movieInfo;
            if (movieInfo.getName() != null) { //设置片名
                nameText.setText(movieInfo.getName());
            }
            reloadVideo();
        } else {
            this.movieInfo = movieInfo;
        }

    }


    public void setMovieListener(MovieListener listener) {
        this.listener = listener;
    }

    /**
     * 切换显示状态
     */
    public void setStatus(int status) {
        // The state and outline are updated before the switch, so stopPlayback and startPlayback
        // in the cases below run against the new state. An unknown status changes only these two.
        this.viewStatus = status;
        updateOutline();
        switch (status) {
            case STATUS_IDLE: //无视频状态
                if (isAdmin) {
                    chooseCenterButton.setVisibility(VISIBLE);
                } else {
                    chooseCenterButton.setVisibility(GONE);
                }
                noContentView.setVisibility(VISIBLE);
                movieBackground.setVisibility(VISIBLE);
                videoView.setVisibility(GONE);
                nameText.setVisibility(GONE);
                backButton.setVisibility(GONE);
                chooseRightButton.setVisibility(GONE);
                playButton.setVisibility(GONE);
                syncText.setVisibility(GONE);
                mediaControllerGroup.setVisibility(GONE);
                volumeControllerGroup.setVisibility(GONE);
                // The empty click listener makes this layout clickable, so taps on it are consumed
                // here instead of reaching views behind it.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Stopping comes last, after the overlays are hidden, and clears the controller
                // and pending hide messages.
                this.stopPlayback();
                break;
            case STATUS_SMALL: //小窗状态
                noContentView.setVisibility(GONE);
                videoView.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
                movieBackground.setVisibility(GONE);
                // The shadow strips are 50 dp high in the small window and 70 dp in fullscreen.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) shadowTop.getLayoutParams();
                params.height = DensityUtils.dp2px(50.0F);
                shadowTop.setLayoutParams(params);
                ConstraintLayout.LayoutParams paramsBottom = (ConstraintLayout.LayoutParams) shadowBottom.getLayoutParams();
                paramsBottom.height = DensityUtils.dp2px(50.0F);
                shadowBottom.setLayoutParams(paramsBottom);

                chooseCenterButton.setVisibility(GONE);

                volumeBg.setBackgroundResource(R.drawable.movie_view_volume_bg);
                centerIcon.setImageResource(R.drawable.movie_view_volume_icon_center);
                aspectButton.setImageResource(R.drawable.media_controller_fd);

                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The right chooser reappears only if the media controls are already showing and
                // the user is an admin; otherwise the next setControlsVisible call decides.
                if (mediaControllerGroup.getVisibility() == VISIBLE && isAdmin) {
                    chooseRightButton.setVisibility(VISIBLE);
                }
                // If a controller already exists, startPlayback does not reload. It only hides the
                // background and drag-time layout and re-registers this view as the seek listener.
                this.startPlayback();
                break;
            case STATUS_STOPPED:  //停止播放状态
                if (isAdmin) {
                    chooseCenterButton.setVisibility(VISIBLE);
                } else {
                    chooseCenterButton.setVisibility(GONE);
                }
                noContentView.setVisibility(VISIBLE);
                movieBackground.setVisibility(VISIBLE);
                nameText.setVisibility(GONE);
                // Unlike idle, the stopped state keeps a back button visible. It hides neither the
                // media controls nor the volume overlay.
                backButton.setVisibility(VISIBLE);
                videoView.setVisibility(GONE);

                this.stopPlayback();

                break;
            case STATUS_FULLSCREEN:  //全屏播放状态
                noContentView.setVisibility(GONE);
                videoView.setVisibility(VISIBLE);
                nameText.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                movieBackground.setVisibility(GONE);
                ConstraintLayout.LayoutParams fullParams = (ConstraintLayout.LayoutParams) shadowTop.getLayoutParams();
                fullParams.height = DensityUtils.dp2px(70.0F);
                shadowTop.setLayoutParams(fullParams);
                ConstraintLayout.LayoutParams paramsFullBottom = (ConstraintLayout.LayoutParams) shadowBottom.getLayoutParams();
                paramsFullBottom.height = DensityUtils.dp2px(70.0F);
                shadowBottom.setLayoutParams(paramsFullBottom);
                volumeBg.setBackgroundResource(R.drawable.movie_view_volume_bg_large);
                centerIcon.setImageResource(R.drawable.movie_view_volume_icon_center_large);
                chooseCenterButton.setVisibility(GONE);
                chooseRightButton.setVisibility(GONE);

                aspectButton.setImageResource(R.drawable.media_controller_sx);
                this.startPlayback();
                break;
        }

    }

    /**
     * 是否使用系统内部的音量
     */
    public void setVolumeOnOff(boolean useSystemVolume) {
        // Seeds savedVolume with the current stream volume as a percentage, so 9 of 15 gives 60,
        // whichever mode is chosen.
        this.useSystemVolume = useSystemVolume;
        int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        savedVolume = current_volume * 100 / max_volume;
    }

    /**
     * 隐藏播放次数用完的view
     */
    public void hideTimeOverView() {
        timeOverView.setVisibility(GONE);

    }


    /**
     * 开始播放
     */
    public void startPlayback() {
        // The whole block runs only once per controller. Options, controller and path are set
        // before start so accurate seeking is active from the first frame, and isPlaying becomes
        // true only here.
        if (playerController == null) {
            //init playerController
            playerController = new PlayerController(context);
            playerController.bindViews(playButton, aspectButton, seekBar, currentTimeText, endTimeText, syncText);
            AVOptions options = new AVOptions();
            options.setInteger("accurate-seek", 1);
            videoView.setAVOptions(options);
            videoView.setMediaController(playerController);
            //set playPath
            videoView.setVideoPath(movieInfo.getUrl());
            videoView.setDisplayAspectRatio(1);
            // The ratio is tested with exact double equality, so 1920x1080 and 1280x720 give true
            // while 1280x544 gives false. The outline is then updated to match.
            videoView.setOnVideoSizeChangedListener(new PLOnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    double ratio = (width * 1.0) / (height);
                    useRoundedOutline = (ratio == 16.0 / 9.0);
                    updateOutline();
                }
            });
            // The flag starts true, so corners are rounded until the first size callback reports
            // the real ratio.
            useRoundedOutline = true;
            updateOutline();
            nameText.setText(movieInfo.getName());
            videoView.setOnInfoListener(this);
            videoView.setOnCompletionListener(this); //播放结束
            videoView.setOnSeekCompleteListener(this); //拖动结束
            videoView.setOnErrorListener(this); //拖动失败
            videoView.setZOrderOnTop(true);
            videoView.setZOrderMediaOverlay(true);
            videoView.start();
            isPlaying = true;
        }
        movieBackground.setVisibility(GONE);
        dragTimeLayout.setVisibility(GONE);
        // This runs on every call, including repeats that skip setup, so the listener is always
        // this view.
        playerController.setOnSeekBarChangeListener(this);
    }

    /**
     * 暂停
     */
    public void pauseVideo() {
        // Pauses only the local player and leaves movieInfo alone, so a later resumeVideo or
        // syncPlayState can restart it.
        videoView.pause();
    }


    /**
     * 重新开始播放
     */
    public void resumeVideo() {
        // Restarts only when the shared status in movieInfo says playing; a movie marked paused
        // stays paused.
        if (movieInfo != null && movieInfo.getPlayStatus() == PLAY_STATUS_PLAYING) {
            videoView.start();
        }
    }


    /**
     * 重新加载新的视频
     */
    public void reloadVideo() {
        // Keeps the existing controller and listeners. The saved position is applied again through
        // onInfo when rendering starts.
        videoView.setVideoPath(movieInfo.getUrl());
        videoView.start();
    }

    /**
     * 隐藏电影view
     */
    public void hideVideo() {
        // Unlike stopPlayback, this leaves the player and controller running and only hides the
        // views and cancels pending hide messages.
        this.setVisibility(View.GONE);
        if (videoView.getSurfaceView() != null) {
            videoView.getSurfaceView().setVisibility(View.GONE);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 发送拖动状态
     * <p>
     * 当为管理者时，通知controller拖动状态（0：开始拖动，1：拖动中，2：拖动结束）
     */
    public void notifySeekState(int seekPosition, int state) {
        // Ignored while loading and for non-admins, and also before a controller exists. The
        // volume overlay is hidden first. States 1 and 2 send the seekPosition field kept by the
        // touch handler, while state 0 always sends position 0.
        if (isLoading) {
            return;
        }
        if (isAdmin) {
            if (playerController == null) {
                return;
            }
            if (volumeControllerGroup.getVisibility() == View.VISIBLE) {
                volumeControllerGroup.setVisibility(View.GONE);
            }
            switch (state) {
                case 0:
                    playerController.onSeekStateChanged(0, 0);
                    break;
                case 1:
                    playerController.onSeekStateChanged(this.seekPosition, 1);
                    break;
                case 2:
                    playerController.onSeekStateChanged(this.seekPosition, 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换全屏按钮点击
     */
    @Override
    public void onToggleRequested() {
        // A small window asks for fullscreen. Every other state, idle and stopped included, asks
        // for collapse.
        if (viewStatus == STATUS_SMALL) {
            listener.onAction(ACTION_EXPAND);
        } else {
            listener.onAction(ACTION_COLLAPSE);
        }
    }


    /*手势事件*/
    public void determineTouchMode(float endX, float endY) {
        // Nothing is chosen until either distance from the down point passes touchSlop. With slop
        // 24 and a down point of (100,300), a move to (110,360) gives moveX 10 and moveY 60, so it
        // is vertical, and since 100 is left of half the screen it becomes brightness. Equal
        // distances count as vertical.
        int moveX = (int) Math.abs(endX - downX);
        int moveY = (int) Math.abs(endY - downY);

        if (moveX > touchSlop || moveY > touchSlop) {
            if (moveX > moveY) {
                this.touchMode = TOUCH_SEEK;
            } else if (downX < DensityUtils.getScreenWidth() / 2) {
                this.touchMode = MovieView.TOUCH_BRIGHTNESS;
                Window window = ((Activity) context).getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                float systemUiBrightness = lp.screenBrightness;
                //如果一开始未改变亮度，会显示负数，这时需要读取当前系统的亮度
                if (systemUiBrightness < 0) {
                    try {
                        systemUiBrightness = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                        brightnessPercent = (int) (systemUiBrightness * 100 / 255);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    brightnessPercent = (int) (systemUiBrightness * 100);
                }
            } else {
                this.touchMode = MovieView.TOUCH_VOLUME;
                // The volume drag starts from the live stream level when useSystemVolume is true,
                // so 9 of 15 gives 60, and from savedVolume otherwise.
                int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (useSystemVolume) {
                    int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    volumePercent = current_volume * 100 / max_volume;
                } else {
                    volumePercent = savedVolume;
                }

            }
        }

    }

    /**
     * 移动距离是否超过触摸阈值
     */
    public boolean shouldHandleDrag(float x, float y) {
        // Returns true while touchMode is still TOUCH_NONE. With slop 24 in volume mode, a 20 px
        // vertical move returns false and the next event is measured from the same lastY.
        int moveX = (int) Math.abs(x - lastX);
        int moveY = (int) Math.abs(y - lastY);
        if ((moveX < touchSlop && this.touchMode == TOUCH_SEEK)
                || (moveY < touchSlop && this.touchMode == TOUCH_VOLUME)
                || (moveY < touchSlop && this.touchMode == TOUCH_BRIGHTNESS)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置是否显示等控件
     */
    public void setControlsVisible(boolean visible, int mode) {
        // The volume overlay is always hidden first. AUTO_HIDE restarts the 3000 ms timer and KEEP
        // cancels it. In fullscreen the back button shows for everyone and the right chooser never
        // does. Admins get an enabled seek bar unless loading; others get a thumbless, disabled
        // bar and no play button.
        if (volumeControllerGroup.getVisibility() == VISIBLE) {
            volumeControllerGroup.setVisibility(View.GONE);
        }
        if (visible) {
            if (mode == CONTROLS_AUTO_HIDE) {
                scheduleHideMessage(MSG_HIDE_CONTROLS);
            } else {
                handler.removeMessages(MSG_HIDE_CONTROLS);
            }
            mediaControllerGroup.setVisibility(VISIBLE);
            syncText.setVisibility(VISIBLE);
            if (viewStatus == STATUS_FULLSCREEN) {
                chooseRightButton.setVisibility(GONE);
                if (isAdmin) {
                    if (!isLoading) {
                        seekBar.setEnabled(true);
                    }
                    seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                    playButton.setVisibility(VISIBLE);
                    backButton.setVisibility(VISIBLE);
                } else {
                    seekBar.setEnabled(false);
                    seekBar.setThumb(null);
                    playButton.setVisibility(GONE);
                    backButton.setVisibility(VISIBLE);
                }
            } else {
                backButton.setVisibility(View.GONE);
                if (isAdmin) {
                    if (!isLoading) {
                        seekBar.setEnabled(true);
                    }
                    seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                    playButton.setVisibility(VISIBLE);
                    chooseRightButton.setVisibility(VISIBLE);
                } else {
                    seekBar.setEnabled(false);
                    seekBar.setThumb(null);
                    playButton.setVisibility(GONE);
                    chooseRightButton.setVisibility(GONE);
                }
            }

        } else {
            // Hiding turns off every control and disables the seek bar for all users, including
            // admins.
            mediaControllerGroup.setVisibility(View.GONE);
            volumeControllerGroup.setVisibility(View.GONE);
            seekBar.setEnabled(false);
            syncText.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            chooseRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * 发送延迟消息
     */
    public void scheduleHideMessage(int msg) {
        // The pending message of the same code is removed before a new one is posted, so each call
        // restarts the 3000 ms countdown. Volume steps 200 ms apart keep the overlay up until 3 s
        // after the last step.
        handler.removeMessages(msg);
        Message hide_volume = handler.obtainMessage(msg);
        handler.sendMessageDelayed(hide_volume, HIDE_DELAY_MS);
    }

    public void initViews(Context context) {
        // The layout is inflated straight into this view, so every findViewById below finds its
        // children. Views whose ids are missing would come back null and fail on first use.
        LayoutInflater.from(context).inflate(R.layout.room_movie_view, this, true);


        // view initial
        chooseCenterButton = findViewById(R.id.room_movie_choose_center);
        chooseRightButton = findViewById(R.id.room_movie_choose_right);
        backButton = findViewById(R.id.room_movie_back);
        nameText = findViewById(R.id.room_movie_name);
        noContentView = findViewById(R.id.room_movie_no_content);
        videoView = findViewById(R.id.room_movie_pl_video_view);
        shadowTop = findViewById(R.id.movie_view_shadow_top);
        shadowBottom = findViewById(R.id.movie_view_shadow_bottom);
        // Touches that land on the shadow strips are consumed there and never passed on to the
        // views beneath them.
        shadowBottom.setOnTouchListener((v, event) -> true);
        shadowTop.setOnTouchListener((v, event) -> true);
        playButton = findViewById(R.id.room_movie_play);
        aspectButton = findViewById(R.id.room_movie_aspect);
        syncText = findViewById(R.id.room_movie_sync);
        currentTimeText = findViewById(R.id.room_movie_current_time);
        endTimeText = findViewById(R.id.room_movie_end_time);
        dragTimeLayout = findViewById(R.id.room_movie_drag_time); //拖动时播放进度view
        seekBar = findViewById(R.id.room_movie_seek_bar);  //drag seekbar
        volumeBg = findViewById(R.id.movie_view_volume_bg);
        centerIcon = findViewById(R.id.movie_view_volume_icon_center); //音量调节提示
        volumeSeekBar = findViewById(R.id.room_movie_volume_seek_bar); //音量
        brightnessSeekBar = findViewById(R.id.room_movie_light_seek_bar); //亮度
        movieBackground = findViewById(R.id.room_movie_bg); //电影背景图
        mediaControllerGroup = findViewById(R.id.media_controller_layout); //播放控制控件
        volumeControllerGroup = findViewById(R.id.volume_controller_layout); //音量亮度控制控件
        dragCurrentTimeText = findViewById(R.id.room_movie_drag_current_time);
        dragTotalTimeText = findViewById(R.id.room_movie_drag_total_time);
        loadingView = findViewById(R.id.movie_view_is_loading);

        // event listeners
        backButton.setOnClickListener(this);
        chooseRightButton.setOnClickListener(this);
        chooseCenterButton.setOnClickListener(this);

        //view touch handler initial
        handler = new MovieHandler();
        this.context = context;

        //initial touch listener and touch slop
        setupTouchListener();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        //initial audioManager
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The time-over overlay is added last and sized to fill the layout, so it is drawn above
        // the inflated children. Being clickable, it consumes taps while visible.
        timeOverView = new TextView(context);
        timeOverView.setVisibility(GONE);
        timeOverView.setClickable(true);
        timeOverView.setText(R.string.play_time_over_view_text);
        timeOverView.setTextColor(Color.WHITE);
        timeOverView.setLineSpacing(0, 1.2f);
        timeOverView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        timeOverView.setBackgroundResource(R.drawable.bg_play_time_movie_time_over);
        timeOverView.setGravity(Gravity.CENTER);
        this.addView(timeOverView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setBackgroundColor(Color.BLACK);

        // Corners are rounded from the start, before setStatus picks a state.
        setOutlineProvider(outlineProvider);
        setClipToOutline(true);
    }

    @Override
    public void onPlayAction(int seconds, int status) {
        // Builds a new info object holding only the controller's seconds and status plus the
        // current movie's id and duration; URL and name are not copied. The listener must be set,
        // as it is called without a check.
        PlayVideoInfo videoInfo = new PlayVideoInfo();
        videoInfo.setSeconds(seconds);
        videoInfo.setPlayStatus(status);
        videoInfo.setId(movieInfo.getId());
        videoInfo.setDuration(movieInfo.getDuration());
        listener.onPlayInfoUpdate(videoInfo);
    }

    @Override
    public void onTimeTextChanged(String currentTime, String endTime) {
        dragCurrentTimeText.setText(currentTime);
        // The drag overlay shows times as "current/total", so the total gets a leading slash.
        dragTotalTimeText.setText("/" + endTime);
    }

    @Override
    public void onSeekingChanged(boolean seeking) {
        // While the controller reports seeking, the controls stay up and the drag-time layout is
        // shown. When seeking ends, both go back to the 3000 ms auto-hide.
        if (seeking) {
            setControlsVisible(true, CONTROLS_KEEP);
            dragTimeLayout.setVisibility(View.VISIBLE);
        } else {
            setControlsVisible(true, CONTROLS_AUTO_HIDE);
            dragTimeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressUpdate(long progress) {
        // Any progress tick clears a visible loading overlay, so loading ends even if no
        // seek-complete callback arrives.
        if (loadingView.getVisibility() == View.VISIBLE) {
            setLoadingViewVisible(false);
        }
    }

    /**
     * 电影播放事件回调
     */
    public interface MovieListener {
        /**
         * onAction receives ACTION_CHOOSE_CENTER, ACTION_CHOOSE_RIGHT and ACTION_BACK from clicks,
         * ACTION_STOP from stopPlayback, ACTION_EXPAND and ACTION_COLLAPSE from onToggleRequested,
         * and ACTION_FINISH from onCompletion.
         */
        void onPlayInfoUpdate(PlayVideoInfo movieInfo);

        /**
         * @param action
         * @see #ACTION_BACK
         * @see #ACTION_CHOOSE_CENTER
         * @see #ACTION_CHOOSE_RIGHT
         * @see #ACTION_STOP
         */
        void onAction(int action);
    }

    /******--------------------内部类---------------------**/


    public class MovieHandler extends Handler {

        /**
         * An inner class, so each message can reach this view's groups directly. stopPlayback and
         * hideVideo remove all pending messages, and each case checks visibility before hiding.
         */
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    if (mediaControllerGroup.getVisibility() == View.VISIBLE) {
                        setControlsVisible(false, 0);
                    }
                    break;
                case MSG_HIDE_VOLUME:
                    if (volumeControllerGroup.getVisibility() == VISIBLE) {
                        volumeControllerGroup.setVisibility(GONE);
                    }
                    break;
                default:

            }
        }
    }

}
