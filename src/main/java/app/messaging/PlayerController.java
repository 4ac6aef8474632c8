/*
 * Drives play/pause, a 0–1000 progress bar and time labels for a player handed in through
 * setMediaPlayer; the views themselves come from bindViews, not from its own layout. While shown
 * and playing, the handler polls the player every 50 ms through updateProgress, which moves the
 * bar and labels and forwards the position to the SeekListener. User drags arrive through
 * seekBarListener, or through onSeekStateChanged for other sources, and they pause that polling.
 * They convert bar progress to milliseconds from the last known duration. Then they either
 * debounce real seeks when tracking is on, or report the release position once.
 */
package app.messaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.obleza.liveroom.R;

import java.util.Locale;

public class PlayerController extends FrameLayout implements IMediaController {
	public static final int STATE_IDLE = 0;
	/**
	 * State codes sent to the SeekListener's onPlayAction together with a position in whole
	 * seconds.
	 */
	public static final int STATE_PLAYING = 1;
	public static final int STATE_PAUSED = 2;
	/**
	 * Each newer drag change cancels the pending seek, so seekTo runs only once the bar has rested
	 * for this many milliseconds.
	 */
	public static final int SEEK_DELAY_MS = 200;
	public static final int MSG_HIDE = 0x01;
	public static final int MSG_PROGRESS = 0x02;

	/**
	 * Static, so one value is shared by every instance; the input and click handlers pass it to
	 * show.
	 */
	public static int defaultTimeout = 3000;

	public TextView totalTimeView;
	public TextView currentTimeView;
	public TextView modeView;
	public ImageView playPauseButton;
	public ProgressBar progressBar;
	public ImageView fullscreenButton;
	public Context context;
	public MediaPlayerControl player;
	public String title;
	/**
	 * Set by show and cleared by hide; the polling loop stops rescheduling once it is false.
	 */
	public boolean showing;
	/**
	 * True during a drag. It makes updateProgress return 0 without touching the views, and it
	 * stops the polling loop.
	 */
	public boolean progressPaused;
	/**
	 * When true, drags seek the player as they move and mute the music stream until release. When
	 * false, only the release position is reported to the SeekListener.
	 */
	public boolean tracking = false;
	public AudioManager audioManager;
	/**
	 * The last duration read by updateProgress, in ms. It stays 0 until the first poll, so a drag
	 * before then maps every progress value to position 0.
	 */
	public long duration;
	public Runnable seekRunnable;
	/**
	 * When true, the progress bar stays disabled and setEnabled leaves it alone.
	 */
	public boolean progressLocked = false;
	/**
	 * Counts user-driven changes within one drag and is reset on release.
	 */
	public int updateCount = 0;
	public SeekListener seekListener;
	public PlayChangeListener playChangeListener;

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

	public PlayerController(Context context) {
		super(context);
		initAudio(context);
	}

	public PlayerController(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAudio(context);
	}

	private boolean initAudio(Context context) {
		this.context = context.getApplicationContext();
		audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		return true;
	}

	/**
	 * modeView and fullscreenButton are dereferenced without checks, so they must be non-null; the
	 * other views may be null. A SeekBar gets the drag listener, and any progress bar is scaled to
	 * 0–1000, so progress/1000 is the played fraction.
	 */
	public void bindViews(ImageView playPauseButton, ImageView fullscreenButton, SeekBar progressBar, TextView currentTimeView, TextView totalTimeView, TextView modeView) {
		this.playPauseButton = playPauseButton;
		this.modeView = modeView;
		this.fullscreenButton = fullscreenButton;
		this.currentTimeView = currentTimeView;
		this.totalTimeView = totalTimeView;
		this.progressBar = progressBar;
		if(playPauseButton != null) {
			playPauseButton.requestFocus();
			this.playPauseButton.setOnClickListener(toggleClickListener);
		}
		if(this.progressBar != null) {
			if(this.progressBar instanceof SeekBar) {
				SeekBar seeker = (SeekBar)this.progressBar;
				seeker.setOnSeekBarChangeListener(seekBarListener);
				seeker.setThumbOffset(1);
			}
			this.progressBar.setMax(1000);
			this.progressBar.setEnabled(!progressLocked);
		}

		this.modeView.setOnClickListener(v -> {
			if(seekListener != null) {
				// Reports the current position in whole seconds with the play state. For example,
				// 65 400 ms while playing gives (65, STATE_PLAYING). The player must already be
				// set.
				seekListener.onPlayAction((int)(player.getCurrentPosition() / 1000), player.isPlaying() ? PlayerController.STATE_PLAYING : PlayerController.STATE_PAUSED);
			}
		});
		this.fullscreenButton.setOnClickListener(v -> {
			if(seekListener != null) {
				seekListener.onToggleRequested();
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		int keyCode = e.getKeyCode();
		// Only the first key-down of a press toggles playback, so neither its release nor
		// auto-repeat can flip it back.
		if(keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
			if(e.getRepeatCount() == 0 && e.getAction() == KeyEvent.ACTION_DOWN) {
				togglePlayPause();
				show(defaultTimeout);
				if(playPauseButton != null) {
					playPauseButton.requestFocus();
				}
			}
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			// Stop only pauses, and only when playing; the key is consumed either way.
			if(player.isPlaying()) {
				player.pause();
				refreshPlayIcon();
			}
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			// Back and menu are consumed after hiding, so they are not passed on to the default
			// dispatch.
			hide();
			return true;
		} else {
			// Any other key re-shows the controller and then goes through the default dispatch.
			show(defaultTimeout);
		}
		return super.dispatchKeyEvent(e);
	}

	public int getProgress() {
		return progressBar != null ? progressBar.getProgress() : 0;
	}

	@Override
	public void hide() {
		// Clears the shown flag and cancels pending progress polls; the view's visibility is not
		// changed here.
		if(showing) {
			try {
				handler.removeMessages(MSG_PROGRESS);
			} catch(IllegalArgumentException e) {
			}
			showing = false;
		}
	}

	@Override
	public boolean isShowing() {
		return showing;
	}

	/**
	 * Flips playback, then reports the new state and position in seconds to the SeekListener and
	 * updates the icon. The player must be set.
	 */
	private void togglePlayPause() {
		if(player.isPlaying()) {
			player.pause();
		} else {
			player.start();
		}
		if(seekListener != null) {
			seekListener.onPlayAction((int)(player.getCurrentPosition() / 1000), player.isPlaying() ? PlayerController.STATE_PLAYING : PlayerController.STATE_PAUSED);
		}
		refreshPlayIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		show(defaultTimeout);
		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		if(playPauseButton != null) {
			playPauseButton.setEnabled(enabled);
		}
		// progressLocked keeps the bar's enabled state fixed.
		if(progressBar != null && !progressLocked) {
			progressBar.setEnabled(enabled);
		}
		updatePauseButton();
		super.setEnabled(enabled);
	}

	@Override
	public void setMediaPlayer(MediaPlayerControl player) {
		this.player = player;
		// If bindViews has not run yet, playPauseButton is null and refreshPlayIcon returns
		// without doing anything.
		refreshPlayIcon();
	}

	public void setOnPlayChangeListener(PlayChangeListener listener) {
		this.playChangeListener = listener;
	}

	public void setOnSeekBarChangeListener(SeekListener l) {
		seekListener = l;
	}

	@Override
	public void setAnchorView(View e) {
	}

	@Override
	public boolean onTrackballEvent(MotionEvent e) {
		show(defaultTimeout);
		return false;
	}

	@Override
	public void show() {
		show(defaultTimeout);
	}

	private void refreshPlayIcon() {
		if(playPauseButton == null || player == null) {
			return;
		}
		if(player.isPlaying()) {
			playPauseButton.setImageResource(R.drawable.media_controller_pause);
		} else {
			playPauseButton.setImageResource(R.drawable.media_controller_play);
		}
	}

	@Override
	public void show(int timeout) {
		// Only the first call after hide focuses the button and checks canPause. Every call
		// refreshes the icon and posts an immediate progress poll.
		if(!showing) {
			if(playPauseButton != null) {
				playPauseButton.requestFocus();
			}
			updatePauseButton();
			showing = true;
		}
		refreshPlayIcon();
		handler.sendEmptyMessage(MSG_PROGRESS);
	}

	public static String formatTime(long currTime, long totalTime) {
		int timeSec = (int)(currTime / 1000);
		int seconds = timeSec % 60;
		int minutes = (timeSec / 60) % 60;
		int hours = timeSec / 3600;

		// Hours appear when either time reaches an hour, so both labels keep the same width. 65
		// 000 ms against a 2-hour total prints 00:01:05, and against a 30-minute total prints
		// 01:05.
		if(hours > 0 || totalTime / 1000 / 3600 > 0) {
			return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
		} else {
			return String.format(Locale.US, "%02d:%02d", minutes, seconds);
		}
	}

	public static String formatTimeText(long pos, long duration) {
		return formatTime(pos, duration);
	}

	private void updatePauseButton() {
		try {
			// Only ever disables the button, and only when the player reports it cannot pause. The
			// catch covers IncompatibleClassChangeError subclasses such as AbstractMethodError, in
			// which case the button is left as it was.
			if(playPauseButton != null && player != null && !player.canPause()) {
				playPauseButton.setEnabled(false);
			}
		} catch(IncompatibleClassChangeError e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				long pos;

				switch(msg.what) {
				case MSG_HIDE:
					hide();
					break;
				case MSG_PROGRESS:
					// The loop stops once playback is not running; a later show or drag release
					// restarts it. player must be non-null here.
					if(!player.isPlaying()) {
						break;
					}
					pos = updateProgress();
					if(pos == -1) {
						break;
					} else if(!progressPaused && showing) {
						msg = obtainMessage(MSG_PROGRESS);
						sendMessageDelayed(msg, 50);
						refreshPlayIcon();
					}
					break;
				}
			}
		};

	/**
	 * Example: 30 000 ms of 120 000 ms sets the bar to 250. The bar is skipped while duration is 0
	 * or negative, but the labels and the listener are still updated.
	 */
	private long updateProgress() {
		if(player == null || progressPaused) {
			return 0;
		}

		long currTime = player.getCurrentPosition();
		long duration = player.getDuration();
		if(progressBar != null && duration > 0) {
			long pos = 1000L * currTime / duration;
			progressBar.setProgress((int)pos);
		}
		// Cached so drag handlers can convert bar progress back to milliseconds.
		this.duration = duration;

		if(totalTimeView != null) {
			totalTimeView.setText(formatTime(duration, duration));
		}
		if(currentTimeView != null) {
			currentTimeView.setText(formatTime(currTime, this.duration));
		}
		if(seekListener != null) {
			seekListener.onProgressUpdate(currTime);
		}

		return currTime;
	}

	public static interface PlayChangeListener {
		public void onStateChanged(int state);
		public void onPlayAction(int progress, int state);
		public void onPositionChanged(int position);
	}

	public static interface SeekListener {
		public void onSeekingChanged(boolean seeking);
		public void onToggleRequested();
		public void onTimeTextChanged(String curTimeText, String totalTimeText);
		public void onProgressUpdate(long curTime);
		public void onPlayAction(int progress, int state);  //state = STATE_...
	}

	// state: 0 = start tracking, 1 = progress changed, 2 = stop tracking
	public void onSeekStateChanged(int progress, int state) {
		// Mirrors seekBarListener for drags driven from outside the SeekBar, with the same pause,
		// debounce and resume steps. Case 1 needs a non-null progressBar and player.
		long pos;

		switch(state) {
		case 0:
			progressPaused = true;
			show(60 * 60 * 1000);
			handler.removeMessages(MSG_PROGRESS);
			if(tracking) {
			    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
			if(seekListener != null) {
				seekListener.onSeekingChanged(true);
			}
			break;
		case 1:
			progressBar.setProgress(progress);
			// Example: a duration of 200 000 ms and progress 500 give pos 100 000 ms, shown as
			// 01:40.
			pos = duration * progress / 1000L;
			String timeText = formatTime(pos, duration);
			String totalTimeText = formatTime(duration, duration);
			if(tracking) {
				// Cancels the previous pending seek before posting the new one, so rapid changes
				// end in a single seekTo.
				handler.removeCallbacks(seekRunnable);
				final long finalPos = pos;
				seekRunnable = () -> {
					player.seekTo(finalPos);
				};
				handler.postDelayed(seekRunnable, SEEK_DELAY_MS);
			}
			if(currentTimeView != null) {
				currentTimeView.setText(timeText);
				if(seekListener != null) {
					seekListener.onTimeTextChanged(timeText, totalTimeText);
				}
			}
			break;
		case 2:
			if(!tracking) {
				pos = duration * progress / 1000L;
				if(seekListener != null) {
					seekListener.onPlayAction((int)(pos / 1000), player.isPlaying() ? PlayerController.STATE_PLAYING : PlayerController.STATE_PAUSED);
				}
			}
			show(defaultTimeout);
			handler.removeMessages(MSG_PROGRESS);
			// Unmutes in every case, including when tracking was off and nothing had been muted.
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			progressPaused = false;
			// Polling resumes one second after release rather than at once.
			handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
			if(seekListener != null) {
                seekListener.onSeekingChanged(false);
            }
			break;
		}
	}

	public OnClickListener toggleClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			togglePlayPause();
			show(defaultTimeout);
		}
	};

	public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			progressPaused = true;
			show(60 * 60 * 1000);
			handler.removeMessages(MSG_PROGRESS);
			if(tracking) {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
			// Skips programmatic changes such as the setProgress calls from updateProgress, so
			// polling never triggers a seek.
			if(!fromUser) {
				return;
			}

			long pos = duration * progress / 1000L;
			String timeText = formatTimeText(pos, duration);
			String totalTimeText = formatTimeText(duration, duration);
			updateCount++;
			if(tracking) {
				handler.removeCallbacks(seekRunnable);
				final long finalPos = pos;
				seekRunnable = () -> {
					player.seekTo(finalPos);
				};
				handler.postDelayed(seekRunnable, SEEK_DELAY_MS);
			}
			if(currentTimeView != null) {
				currentTimeView.setText(timeText);
				// the first change of a drag is not reported
				if(updateCount > 1 && seekListener != null) {
					seekListener.onTimeTextChanged(timeText, totalTimeText);
					seekListener.onSeekingChanged(true);
				}
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			if(!tracking) {
				// Uses the bar's final progress, reported in whole seconds: 200 000 ms at progress
				// 750 gives 150.
				long pos = duration * bar.getProgress() / 1000L;
				if(seekListener != null) {
					seekListener.onPlayAction((int)(pos / 1000), player.isPlaying() ? PlayerController.STATE_PLAYING : PlayerController.STATE_PAUSED);
				}
			}
			show(defaultTimeout);
			handler.removeMessages(MSG_PROGRESS);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			progressPaused = false;
			handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
			if(seekListener != null) {
                seekListener.onSeekingChanged(false);
            }
			// Reset so the first change of the next drag is again held back from the listener.
			updateCount = 0;
		}
	};
}
