/*
 * Placeholder view for loading, empty, error, no-network and login states; the current state
 * decides which of the progress bar, image, title and hint are shown. Callers set the state
 * through setState. Any tap on the view, its layout or its title reruns updateView as a user
 * click. For the empty, error and login states that asks refreshListener to retry, and for no
 * network it opens the device settings. In the hidden state the whole view is gone.
 */
package com.obleza.liveroom.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.liveroom.R;

import app.device.DeviceInfo;

public class LoadingView extends RelativeLayout implements View.OnClickListener {

	public static final int CODE_SERVER_ERROR = 500;
	public static final int CODE_BAD_GATEWAY = 502;
	public static final int CODE_NOT_FOUND = 404;

	public static final int STATE_HIDDEN = 0;
	public static final int STATE_LOADING = 1;
	public static final int STATE_ERROR = 2;
	public static final int STATE_LOGIN = 3;
	public static final int STATE_NO_NETWORK = 4;
	public static final int STATE_EMPTY = 5;

	/**
	 * Same value as STATE_EMPTY, so either name selects the empty branch.
	 */
	public static final int STATE_NO_DATA = 5;

	public int state = STATE_HIDDEN;

	public View loadingLayout;
	public TextView titleView;
	public TextView hintView;
	public ProgressBar progressBar;
	public ImageView imageView;
	public OnRefreshListener refreshListener;

	public LoadingView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		inflate(getContext(), R.layout.view_list_loading, this);
		progressBar = findViewById(R.id.sw_progress_bar);
		loadingLayout = findViewById(R.id.sw_layout_loading);
		titleView = findViewById(R.id.sw_name);
		hintView = findViewById(R.id.sw_hint);
		imageView = findViewById(R.id.sw_image);
		loadingLayout.setOnClickListener(this);
		titleView.setOnClickListener(this);
		setOnClickListener(this);
		// Tints the spinner with the accent colour.
		progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
		setGravity(Gravity.CENTER);
	}

	/**
	 * Only the no-network state is not retried; a tap there leads to settings instead.
	 */
	public static boolean isRetryable(int state) {
		return state != STATE_NO_NETWORK;
	}

	@Override
	public void onClick(View view) {
		// Every tap is treated as a user action on the current state.
		updateView(true);
	}

	/**
	 * hint reaches updateView as headerText and ends in hintView; title reaches it as hintText and
	 * ends in titleView.
	 */
	public void setState(int state, @Nullable String hint, @Nullable String title) {
		this.state = state;
		updateView(false, hint, title);
	}

	public void setState(int state) {
		this.state = state;
		updateView(false);
	}

	public void updateView(boolean userClick) {
		updateView(userClick, null, null);
	}

	/**
	 * States not listed in the switch leave the view unchanged.
	 */
	public void updateView(boolean userClicked, String headerText, String hintText) {
		switch (state) {
			case STATE_HIDDEN:
				titleView.setText("");
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				hintView.setVisibility(View.GONE);
				this.setVisibility(View.GONE);
				break;

			case STATE_LOADING:
				progressBar.setVisibility(View.VISIBLE);
				titleView.setText(R.string.data_loading);
				imageView.setVisibility(View.GONE);
				hintView.setVisibility(View.GONE);
				this.setVisibility(View.VISIBLE);
				break;

			case STATE_EMPTY:
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				hintView.setVisibility(View.VISIBLE);
				// A tap with a listener only asks for a retry and keeps the current texts. Without
				// texts, the default prompts show; if only one text is given, the other view is
				// blanked.
				if (userClicked && refreshListener != null) {
					refreshListener.onRetry();
				} else if (TextUtils.isEmpty(headerText) && TextUtils.isEmpty(hintText)) {
					titleView.setText(R.string.touch_to_refresh);
					hintView.setText(R.string.empty_please_refresh);
				} else {
					hintView.setText(headerText);
					titleView.setText(hintText);
				}
				this.setVisibility(View.VISIBLE);
				break;

			case STATE_ERROR:
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				hintView.setVisibility(View.VISIBLE);
				// Same handling as the empty state, with the image shown as well.
				if (userClicked && refreshListener != null) {
					refreshListener.onRetry();
				} else if (TextUtils.isEmpty(headerText) && TextUtils.isEmpty(hintText)) {
					titleView.setText(R.string.touch_to_refresh);
					hintView.setText(R.string.empty_please_refresh);
				} else {
					hintView.setText(headerText);
					titleView.setText(hintText);
				}
				this.setVisibility(View.VISIBLE);
				break;

			case STATE_NO_NETWORK:
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				hintView.setVisibility(View.VISIBLE);
				if (userClicked) {
					// Needs an Activity context. Any exception, such as a failed cast, is
					// swallowed and nothing else happens.
					try {
						DeviceInfo.openSettings((Activity) getContext());
					} catch (Exception ignore) {

					}
				} else {
					titleView.setText(R.string.click_to_set);
					hintView.setText(R.string.no_network_please_refresh);
				}
				this.setVisibility(View.VISIBLE);
				break;

			// The login prompt always shows; a tap also asks for a retry when a listener is set.
			case STATE_LOGIN:
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				hintView.setVisibility(View.GONE);
				titleView.setText(R.string.should_login);
				this.setVisibility(View.VISIBLE);
				if (userClicked && refreshListener != null) {
					refreshListener.onRetry();
				}
				break;
		}
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		refreshListener = onRefreshListener;
	}

	/**
	 * A tap calls onRetry. Listeners override the step they mean: by default a retry reloads and
	 * a reload refreshes.
	 */
	public interface OnRefreshListener {
		void onRefresh();

		default void onReload() {
			onRefresh();
		}

		default void onRetry() {
			onReload();
		}
	}

	public interface RefreshListener extends OnRefreshListener {
	}
}
