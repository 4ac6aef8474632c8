/*
 * Shows an overlay for a page that is loading, has failed or has hit an error, or hides the
 * overlay, all driven by setLoadingState. Each constructor first runs initView, which inflates the
 * layout into this view and caches the children that every other method uses. Each state sets the
 * background image, picks which child views show, and starts or stops the frame animation and the
 * loading view. Each state except hidden also replaces the background's click listener, so a click
 * either does nothing or calls the matching retry callback.
 */
package zennorio.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ZennoRioLoadingView;

import app.ui.widget.RoundOutlineProvider;

public class ZennoRioLoadingLayout extends ConstraintLayout {

    /**
     * These are the values setLoadingState accepts; any other value matches no case and changes
     * nothing.
     */
    public static final int STATE_LOADING = 0x00;
    public static final int STATE_FAILED = 0x01;
    public static final int STATE_HIDDEN = 0x02;
    public static final int STATE_ERROR = 0x03;

    public AnimationDrawable loadingAnimation;
    public ImageView failPeopleView;
    public Group loadingGroup;
    public ImageView bgView;
    public ZennoRioLoadingView loadingView;
    /**
     * failMessage and errorMessage are applied only when setLoadingState enters the failed or
     * error state, so setting them later does not change text that is already shown.
     */
    public String failMessage;
    public String errorMessage;

    public TextView failDescView;
    public TextView errorButton;
    public TextView errorDescView;

    public LoadingRefreshListener refreshListener;

    public ZennoRioLoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public ZennoRioLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZennoRioLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ZennoRioLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    // 裁剪掉背景图片外边超出的部分
    public void setBgClipToOutline(RoundOutlineProvider provider) {
        // A null provider also turns clipping off, so the background draws unclipped again.
        bgView.setOutlineProvider(provider);
        if (provider != null) {
            bgView.setClipToOutline(true);
        } else {
            bgView.setClipToOutline(false);
        }
    }

    public void setErrorMessage(String msg) {
        errorMessage = msg;
    }

    public void setFailMessage(String msg) {
        failMessage = msg;
    }

    public void setLoadingRefreshListener(LoadingRefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadingState(int state) {
        switch (state) {
            case STATE_LOADING: { // 刷新
                // The overlay becomes visible and the frame animation and loading view start; the
                // no-op listener below replaces any retry listener left from a failed or error
                // state.
                setVisibility(VISIBLE);
                bgView.setImageResource(R.drawable.cloud_game_loading_page_bg);
                loadingGroup.setVisibility(View.VISIBLE);

                setZennoRioLoadingViewVisible(true);
                errorButton.setVisibility(View.GONE);
                errorDescView.setVisibility(View.GONE);
                failDescView.setVisibility(View.GONE);
                failPeopleView.setVisibility(View.GONE);
                loadingAnimation.start();
                bgView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 刷新loading页时禁止点击事件
                    }
                });
            }
            break;
            case STATE_FAILED: { // 失败
                setVisibility(VISIBLE);
                bgView.setImageResource(R.drawable.cloud_game_loading_fail_bg);
                loadingGroup.setVisibility(View.GONE);
                setZennoRioLoadingViewVisible(false);
                errorButton.setVisibility(View.GONE);
                errorDescView.setVisibility(View.GONE);
                failDescView.setVisibility(View.VISIBLE);
                failPeopleView.setVisibility(View.VISIBLE);

                // A null or empty message keeps the view's current text, which is either the
                // layout's text or the last message applied.
                if (!TextUtils.isEmpty(failMessage)) {
                    failDescView.setText(failMessage);
                }
                loadingAnimation.stop();
                // Tapping the background in this state asks the listener to retry; with no
                // listener set, the tap is ignored.
                bgView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (refreshListener != null) {
                            refreshListener.onRetry();
                        }
                    }
                });
            }
            break;
            // Only the loading view and the animation are stopped before the whole layout is
            // hidden; the other children's visibility and the background listener stay as they
            // were until the next state is set.
            case STATE_HIDDEN: {
                loadingAnimation.stop();
                setZennoRioLoadingViewVisible(false);
                setVisibility(GONE);
            }
            break;
            // This works like the failed state, but it shows the error button and description in
            // place of the fail views, and a tap calls onErrorRetry.
            case STATE_ERROR:
                bgView.setImageResource(R.drawable.bg_cloud_game_error_bg);
                setVisibility(VISIBLE);
                loadingAnimation.stop();
                loadingGroup.setVisibility(View.GONE);
                setZennoRioLoadingViewVisible(false);

                failDescView.setVisibility(View.GONE);
                failPeopleView.setVisibility(View.GONE);
                errorButton.setVisibility(View.VISIBLE);
                errorDescView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(errorMessage)) {
                    errorDescView.setText(errorMessage);
                }
                bgView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (refreshListener != null) {
                            refreshListener.onErrorRetry();
                        }
                    }
                });
                break;
        }
    }

    private void initView(Context context) {
        // Because the layout is attached to this view, the inflated children sit directly under
        // it, so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.cloud_game_loading_page, this, true);

        // 获取loading页面人物，以便后面开启帧动画
        View loadingPeople = findViewById(R.id.zennoRioLoadingPeople);
        // The drawable is set as the background first and then read back, so the cast holds only
        // if that resource inflates to an AnimationDrawable.
        loadingPeople.setBackgroundResource(R.drawable.loading_people_anim);
        loadingAnimation = (AnimationDrawable) loadingPeople.getBackground();

        loadingGroup = findViewById(R.id.zennoRioLoadingGroup);
        loadingView = findViewById(R.id.zennoRioLoadingView);
        bgView = findViewById(R.id.zennoRioBgView);

        failDescView = findViewById(R.id.zennoRioLoadingFailDesc);
        failPeopleView = findViewById(R.id.zennoRioLoadingFailPeople);

        errorDescView = findViewById(R.id.zennoRioLoadingErrorDesc);
        errorButton = findViewById(R.id.zennoRioLoadingErrorBtn);
    }

    /**
     * Keeps the loading view's visibility and its running state in step: it starts when shown and
     * stops when gone.
     */
    private void setZennoRioLoadingViewVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(GONE);
            loadingView.stop();
        }
    }

    /**
     * onRetry comes from a background tap in the failed state, and onErrorRetry from a background
     * tap in the error state.
     */
    public interface LoadingRefreshListener {
        void onRetry();

        void onErrorRetry();
    }
}
