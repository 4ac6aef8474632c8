/*
 * Shows an image for a while and then hides it, optionally after a delay, by posting a show and a
 * hide Runnable on the view. Each call cancels the pending ones first. stopTwinkle cancels both
 * and hides at once, and setEnableTwinkle stops later twinkleFor calls from doing anything.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 闪烁显示的图片
 */
public class TwinkleImageView extends AppCompatImageView {

    /**
     * Read only by twinkleFor; stopTwinkle still works while it is false.
     */
    public boolean twinkleEnabled;
    public AlphaAnimation twinkleAnimation;
    /**
     * The same instance is posted and removed, which lets removeCallbacks cancel a pending hide.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };
    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(VISIBLE);
        }
    };

    public TwinkleImageView(Context context) {
        this(context, null);
    }

    public TwinkleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinkleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        twinkleEnabled = true;
        twinkleAnimation = new AlphaAnimation(1.0f, 1.0f);
        twinkleAnimation.setRepeatMode(Animation.RESTART);
        twinkleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 显示一段时间后隐藏
     * @param duration 显示时长
     */
    public void twinkleFor(int duration, int delay){

        // While disabled the call is ignored, but a show or hide posted by an earlier call still
        // runs.
        if(twinkleEnabled == false)
            return;

        // Cancelling first means repeated calls restart the countdown, so the image shows delay
        // milliseconds after the latest call and hides duration milliseconds after that.
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
        if(delay <= 0)
            setVisibility(VISIBLE);
        else
            postDelayed(showRunnable, delay);
        // With a delay of 200 and a duration of 1000 the image shows at 200 ms and hides at 1200
        // ms; a negative delay counts as 0, so it hides after 1000 ms.
        postDelayed(hideRunnable, Math.max(delay, 0) + duration);
    }

    /**
     * 隐藏
     */
    public void stopTwinkle(){
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
        setVisibility(GONE);
    }

    /**
     * 设置是否允许闪动
     */
    public void setEnableTwinkle(boolean enable){
        // Turning twinkling off leaves any runnables already posted in place; call stopTwinkle to
        // cancel them.
        twinkleEnabled = enable;
    }
}
