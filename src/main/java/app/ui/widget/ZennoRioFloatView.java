/*
 * Floating, draggable 48 dp button on a transparent frame, showing a network icon, a delay readout
 * and a menu icon, with back and aspect panels stacked below it when expanded. A touch either
 * drags the button inside the frame or counts as a tap that toggles the panels, and every release
 * slides it to the nearer side edge. An expanded menu collapses itself after three seconds through
 * hideHandler, and panel clicks go to the OnFloatClickListener.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

import app.device.DelayIndicator;
import app.device.DensityUtils;
import app.device.ToastUtils;

public class ZennoRioFloatView extends FrameLayout implements View.OnTouchListener {
    /**
     * Set by any MOVE while collapsed and cleared on a tap release or when the snap animation ends
     * or is cancelled; while set, toggleExpanded and setDelay do nothing.
     */
    public boolean isDragging = false;
    /**
     * Raw screen position of the previous touch event; MOVE deltas are taken from it, so the
     * button follows the finger step by step.
     */
    public int lastRawX;
    public int lastRawY;
    public int touchSlop;
    public LinearLayout container;
    public ImageView menuIcon;
    public ImageView networkIcon;
    public TextView delayText;
    public boolean expanded = false;
    public final static int AUTO_HIDE_DELAY_MS = 3000;
    public ValueAnimator slideAnimator;
    public RelativeLayout backPanel;
    public RelativeLayout aspectPanel;
    /**
     * Raw position of ACTION_DOWN, kept apart from lastRawX so the tap test measures the whole
     * gesture, not the last step.
     */
    public int downRawX;
    public int downRawY;
    public OnFloatClickListener listener;
    public String padCode;
    public int tapCount = 0;
    public long lastTapTime = 0;
    public static final long TAP_WINDOW_MS = 1000L;

    /**
     * Any message toggles the menu; within this class message 0 is only posted right after
     * expanding or while expanded, so it acts as the auto-collapse timer. The no-argument Handler
     * uses the looper of the thread that builds the view.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            toggleExpanded();
        }
    };

    public ZennoRioFloatView(Context context) {
        super(context);
        initViews(context);
    }

    public ZennoRioFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ZennoRioFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // Five quick taps in a row show the pad code
    private void countPadCodeTap() {
        long now = System.currentTimeMillis();
        // The first call ever, or one within 1000 ms of the previous, extends the run; a longer
        // gap restarts it at 1. Calls at 0, 400, 800, 1200 and 1600 ms reach 5 and show the toast.
        if (lastTapTime <= 0) {
            tapCount++;
        } else if (now - lastTapTime < TAP_WINDOW_MS) {
            tapCount++;
        } else {
            tapCount = 1;
        }
        lastTapTime = now;

        if (tapCount == 5) {
            ToastUtils.makeText(getContext(), "padCode" + ":" + padCode, Toast.LENGTH_LONG).show();
            tapCount = 0;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width and height swapped, i.e. the orientation changed
        if (w == oldh && h == oldw) {
            // The panels' margins were computed for the old size, so an expanded menu is collapsed
            // rather than left in place.
            if (expanded) {
                toggleExpanded();
            }
            //check whether the container out of screen
            if (container.getBottom() > h) {
                // Moves the button up so its bottom sits on the new bottom edge: h=1080 and a 144
                // px button give a top of 936; the left margin becomes 0 here, so the button also
                // returns to the left edge.
                int newTop = h - container.getHeight();
                FrameLayout.LayoutParams lp = (LayoutParams) container.getLayoutParams();
                lp.setMargins(0, newTop, 0, 0);
                updateViewLayout(container, lp);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Distance is measured from the DOWN position, so a drag that ends near where it
                // started still counts as a tap.
                int dx = (int) Math.abs(motionEvent.getRawX() - downRawX);
                int dy = (int) Math.abs(motionEvent.getRawY() - downRawY);
                // Within the slop on both axes counts as a tap: the left margin jumps at once to
                // the nearer side edge, chosen by comparing the button's center with the frame's
                // center.
                if (dx <= touchSlop && dy <= touchSlop) {
                    int w = container.getWidth();
                    int left = container.getLeft() + (w / 2);
                    int parentW = getWidth();
                    boolean isLeft = left < (parentW / 2);
                    int finalLeft = isLeft ? 0 : parentW - w;
                    FrameLayout.LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
                    layoutParams.setMargins(finalLeft, container.getTop(), 0, 0);
                    updateViewLayout(container, layoutParams);
                    // A MOVE within the slop has already set isDragging, and toggleExpanded
                    // ignores calls while it is set, so it must be cleared before the toggle.
                    isDragging = false;
                    toggleExpanded();
                }
                // Runs after taps and drags alike, so every release ends with the button sliding
                // to a side edge.
                snapToEdge();
                break;
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                if (slideAnimator != null && slideAnimator.isStarted()) {
                    slideAnimator.cancel();
                }
                downRawX = lastRawX = (int) motionEvent.getRawX();
                downRawY = lastRawY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // An expanded menu cannot be dragged, so the panels stay aligned under the button.
                if (!expanded) {
                    int rawX = (int) motionEvent.getRawX();
                    int rawY = (int) motionEvent.getRawY();
                    isDragging = true;
                    // Raw coordinates are screen-based, so they stay steady while the button
                    // itself moves under the finger.
                    moveContainer(rawX, rawY, lastRawX, lastRawY);
                    lastRawX = (int) motionEvent.getRawX();
                    lastRawY = (int) motionEvent.getRawY();
                }
                break;
        }
        return true;
    }

    public void setDelay(int delay) {
        // Ignored while isDragging is set, so the readout keeps its last value during a drag and
        // its snap.
        if (!isDragging) {
            int delayColor = DelayIndicator.getDelayColor(delay);
            int delayIcon = DelayIndicator.getDelayIcon(delay);
            int displayDelay = DelayIndicator.clampDelay(delay);
            delayText.setTextColor(delayColor);
            String delayString = getResources().getString(R.string.cloud_game_delay, displayDelay);
            delayText.setText(delayString);
            networkIcon.setImageResource(delayIcon);
        }
    }

    public void setOnZennoRioFloatClickListener(OnFloatClickListener listener) {
        this.listener = listener;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    /**
     * Applies one drag step with layout() directly, clamped inside the frame; LayoutParams are
     * untouched, and snapToEdge later writes the dragged top into the margins through
     * container.getTop().
     */
    private void moveContainer(int x, int y, int lastRawX, int lastRawY) {
        int left = container.getLeft();
        int right = container.getRight();
        int top = container.getTop();
        int bottom = container.getBottom();
        int parentWidth = getWidth();
        int parentHeight = getHeight();
        int dx = x - lastRawX;
        int dy = y - lastRawY;
        left += dx;
        right += dx;
        top += dy;
        bottom += dy;
        if (left <= 0) {
            left = 0;
            right = container.getWidth();
        }
        // In a 1080 px wide frame, a 144 px button at left 1000 moved by 30 would reach right
        // 1174, so it is set to 936 to 1080.
        if (right >= parentWidth) {
            right = parentWidth;
            left = parentWidth - container.getWidth();
        }

        if (top <= 0) {
            top = 0;
            bottom = container.getHeight();
        }

        if (bottom >= parentHeight) {
            bottom = parentHeight;
            top = parentHeight - container.getHeight();
        }
        container.layout(left, top, right, bottom);
    }

    /**
     * Slides the button to the side its center is nearer to, animating the left margin from its
     * current left after 200 ms over 400 ms. In a 1080 px frame a 144 px button at left 600 has
     * center 672, past 540, so it goes to 936.
     */
    private void snapToEdge() {
        int width = container.getWidth();
        int left = container.getLeft() + (width / 2);
        int parentWidth = getWidth();
        boolean isLeft = left < (parentWidth / 2);
        int finalLeft = isLeft ? 0 : parentWidth - width;
        int tempLeft = container.getLeft();
        slideAnimator = ValueAnimator.ofInt(tempLeft, finalLeft);
        slideAnimator.setDuration(400);
        slideAnimator.setStartDelay(200);

        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
                // Each frame also writes the current top, which is how a drag's vertical position,
                // set only by layout(), becomes the margin.
                lp.setMargins(value, container.getTop(), 0, 0);
                updateViewLayout(container, lp);
            }
        });
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isDragging = false;
            }

            // ValueAnimator.cancel also fires onAnimationEnd, so a touch that cancels the slide
            // still lands the button on finalLeft.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
                lp.setMargins(finalLeft, container.getTop(), 0, 0);
                updateViewLayout(container, lp);
                isDragging = false;
            }
        });
        slideAnimator.start();
    }

    /**
     * Top margin is a quarter of the smaller of the two DensityUtils screen values, e.g. 270 for
     * 1080 by 2400, with left 0, matching the place initViews gives the button.
     */
    public void placeInitialPosition() {
        int y = Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        y /= 4;
        FrameLayout.LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.setMargins(0, y, 0, 0);
        updateViewLayout(container, lp);
    }

    /**
     * Shown on entering full screen: the button starts again from its initial place.
     */
    public void show() {
        placeInitialPosition();
    }

    public void scheduleHide() {
        // Removing first leaves at most one pending message, so each call restarts the full 3000
        // ms countdown.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, AUTO_HIDE_DELAY_MS);
    }

    public void toggleExpanded() {
        int leftMargin;
        // Nothing toggles while a drag is in progress, but countPadCodeTap still runs for every
        // call, including the auto-hide and the aspect click.
        if (!isDragging) {
            expanded = !expanded;
            leftMargin = container.getLeft();

            // The panels stack below the button one step apart, each step being the button's
            // height plus 10 dp; needMaxHeight is where the lower aspect panel would end.
            int space = DensityUtils.dp2px(10);
            int containerH = container.getHeight() + space;
            int topMargin = container.getTop();
            int needMaxHeight = container.getHeight() + containerH + containerH + topMargin;

            if (expanded) {
                hideHandler.removeMessages(0);
                hideHandler.sendEmptyMessageDelayed(0, AUTO_HIDE_DELAY_MS);
                menuIcon.setRotation(0);
                int scrollY = 0;
                // If the aspect panel would pass this view's bottom, everything moves up by the
                // excess: height 144, step 174, top 2000 and bottom 2400 give needMaxHeight 2492,
                // so scrollY is 92 and the aspect panel ends exactly at 2400.
                if (needMaxHeight > getBottom()) {
                    scrollY = needMaxHeight - getBottom();
                    FrameLayout.LayoutParams btnParam = (FrameLayout.LayoutParams) container.getLayoutParams();
                    btnParam.setMargins(leftMargin, container.getTop() - scrollY, 0, 0);
                    updateViewLayout(container, btnParam);
                }
                // Aspect panel two steps below the original top, back panel one step, both in the
                // button's column and shifted up by scrollY.
                aspectPanel.setVisibility(VISIBLE);
                FrameLayout.LayoutParams ctlParam = (FrameLayout.LayoutParams) aspectPanel.getLayoutParams();
                ctlParam.setMargins(leftMargin, topMargin + containerH + containerH - scrollY, 0, 0);
                updateViewLayout(aspectPanel, ctlParam);
                backPanel.setVisibility(VISIBLE);
                ctlParam = (FrameLayout.LayoutParams) backPanel.getLayoutParams();
                ctlParam.setMargins(leftMargin, topMargin + containerH - scrollY, 0, 0);
                updateViewLayout(backPanel, ctlParam);
            } else {
                hideHandler.removeMessages(0);
                menuIcon.setRotation(180);
                aspectPanel.setVisibility(GONE);
                backPanel.setVisibility(GONE);
            }
        }
        countPadCodeTap();
    }

    public void initViews(Context context) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setBackgroundColor(Color.TRANSPARENT);
        container = new LinearLayout(context);
        container.setOnTouchListener(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.drawable.bg_cloud_game_float);
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48));
        int y = Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        y /= 4;
        layoutParams.setMargins(0, y, 0, 0);
        addView(container, layoutParams);

        networkIcon = new ImageView(context);
        networkIcon.setBackgroundResource(R.drawable.cloud_game_net_status_icon);
        LinearLayout.LayoutParams networkIconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        networkIconParams.setMargins(0, DensityUtils.dp2px(2), 0, 0);
        networkIconParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(networkIcon, networkIconParams);

        delayText = new TextView(context);
        LinearLayout.LayoutParams delayTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        delayTextParams.setMargins(0, -DensityUtils.dp2px(3), 0, 0);
        delayTextParams.gravity = Gravity.CENTER_HORIZONTAL;
        delayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        delayText.setTextColor(Color.WHITE);
        container.addView(delayText, delayTextParams);

        menuIcon = new ImageView(context);
        menuIcon.setBackgroundResource(R.drawable.cloud_game_menu_status_icon);
        LinearLayout.LayoutParams menuIconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuIconParams.setMargins(0, DensityUtils.dp2px(3), 0, 0);
        menuIconParams.gravity = Gravity.CENTER_HORIZONTAL;
        menuIcon.setRotation(0);
        container.addView(menuIcon, menuIconParams);

        aspectPanel = new RelativeLayout(context);
        aspectPanel.setBackgroundResource(R.drawable.bg_cloud_game_float);
        LayoutParams aspectPanelParams = new LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48));
        aspectPanel.setVisibility(GONE);
        aspectPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the menu collapses first; pending auto-hide messages are cleared
                // in either case, then the listener is told.
                if (null != listener) {
                    toggleExpanded();
                }
                hideHandler.removeCallbacksAndMessages(null);
                if (null != listener) {
                    listener.onAspectClick();
                }
            }
        });
        addView(aspectPanel, aspectPanelParams);

        ImageView aspectIcon = new ImageView(context);
        aspectIcon.setBackgroundResource(R.drawable.cloud_game_aspect_icon);
        RelativeLayout.LayoutParams ctrlSpeedLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ctrlSpeedLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        aspectPanel.addView(aspectIcon, ctrlSpeedLP);

        backPanel = new RelativeLayout(context);
        backPanel.setBackgroundResource(R.drawable.bg_cloud_game_float);
        LayoutParams backPanelFrameLayout = new LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48));
        backPanel.setVisibility(GONE);
        backPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    // Using the back panel while expanded restarts the three-second auto-collapse
                    // instead of closing the menu.
                    if (expanded) {
                        scheduleHide();
                    }
                    listener.onBackClick();
                }
            }
        });
        addView(backPanel, backPanelFrameLayout);

        ImageView backIcon = new ImageView(context);
        backIcon.setBackgroundResource(R.drawable.cloud_game_back_icon);
        RelativeLayout.LayoutParams playSpeedLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playSpeedLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        backPanel.addView(backIcon, playSpeedLP);
    }

    /**
     * Callbacks for the two expanded panels. Each fires only when a listener is set.
     */
    public interface OnFloatClickListener {
        void onAspectClick();

        /**
         * Called with the menu left open, after its auto-collapse countdown has restarted.
         */
        void onBackClick();
    }
}
