/*
 * Draws a row of vertical bars whose heights rise and fall like a level meter. onLayout seeds the
 * bars with random heights and computes the spacing between them. A background BarAnimator thread
 * rewrites each height from a sine wave while holding the bars lock, then posts to redrawHandler,
 * and onDraw paints the bars upward from baseY on the UI thread. startAnimation, stopAnimation and
 * attach/detach create and interrupt that thread, and the running flag decides whether frames
 * advance and trigger a redraw.
 */
package com.obleza.liveroom.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

import lib.ui.core.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoviePlayingIcon extends View {

    /**
     * Written by onLayout and the animator thread inside synchronized(bars), and read by onDraw.
     */
    public List<Bar> bars;

    public int barColor = Color.RED;
    //bar的个数
    public int barCount;

    public float barSpacing;

    public float barWidth;

    /**
     * Shared bottom edge of all bars in pixels: view height minus bottom padding.
     */
    public float baseY;

    public int frameDelay;

    public float xOffset;

    public Paint paint;
    //动画播放线程
    public Thread animThread;
    //是否运行
    public boolean running = false;

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * view and calls invalidate on it.
     */
    public Handler redrawHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };


    public MoviePlayingIcon(Context context) {
        super(context);
        initPaint();
    }

    public MoviePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoviePlayingIcon);

        barColor = ta.getColor(R.styleable.MoviePlayingIcon_mpiColor, Color.RED);
        barCount = ta.getInt(R.styleable.MoviePlayingIcon_mpiCount, 4);
        // The width attribute is given in dp and converted to pixels.
        barWidth = SizeUtils.dp2px(getContext(), ta.getFloat(R.styleable.MoviePlayingIcon_mpiWidth, 5.0F));
        frameDelay = ta.getInt(R.styleable.MoviePlayingIcon_mpiDelay, 40);
        ta.recycle();

        initPaint();
    }

    public MoviePlayingIcon(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoviePlayingIcon);

        barColor = ta.getColor(R.styleable.MoviePlayingIcon_mpiColor, Color.RED);
        barCount = ta.getInt(R.styleable.MoviePlayingIcon_mpiCount, 4);
        barWidth = SizeUtils.dp2px(getContext(), ta.getFloat(R.styleable.MoviePlayingIcon_mpiWidth, 5.0F));
        frameDelay = ta.getInt(R.styleable.MoviePlayingIcon_mpiDelay, 40);
        ta.recycle();

        initPaint();
    }

    /**
     * @param canvas 画布
     *               将每个Bar的高度和基准线，x偏移值等转换为RectF来进行实际的绘制<br/>
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rec;
        xOffset = 0f + getPaddingLeft();
        for (int i = 0; i < bars.size(); i++) {
            // Each bar grows upward from baseY, and x advances by one bar width plus one spacing
            // per bar.
            rec = new RectF(xOffset, baseY - bars.get(i).getHeight(), xOffset + barWidth, baseY);
            canvas.drawRoundRect(rec, 1, 1, paint);
            xOffset += barSpacing + barWidth;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        baseY = getHeight() - getPaddingBottom();

        Random random = new Random();
        synchronized (bars) {
            if (null != bars) {
                bars.clear();
            }
            for (int i = 0; i < barCount; i++) {
                // Initial heights are random tenths of the content height: with 200 px of content,
                // nextInt(10) returning 3 gives 0.4 * 200 = 80 px.
                bars.add(new Bar((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop()))));
            }
        }

        // Leftover width is spread over the gaps between bars, none at the ends: width 100, no
        // padding, 4 bars of 5 px gives (100 - 20) / 3 ≈ 26.7 px.
        barSpacing = (getWidth() - getPaddingLeft() - getPaddingRight() - barWidth * barCount) / (float) (barCount - 1);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);


        bars = new ArrayList<Bar>();
    }

    public void startAnimation() {
        if (!running) {
            // A thread is created when none is running; stopAnimation ends it.
            if (animThread == null) {
                animThread = new Thread(new BarAnimator());
                animThread.start();
            }
            // The thread reads running only after its first sleep, so setting it right after start
            // still takes effect on the first frame.
            running = true;
        }
    }

    public void stopAnimation() {
        running = false;
        if (animThread != null) {
            // The interrupt wakes the sleep, and the thread returns from its catch block.
            animThread.interrupt();
            animThread = null;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After reattachment a new thread is started if animation was on when the view was
        // detached.
        if (running && animThread == null) {
            animThread = new Thread(new BarAnimator());
            animThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animThread != null) {
            animThread.interrupt();
            animThread = null;
        }
    }

    public class BarAnimator implements Runnable {

        @Override
        public void run() {
            float offset = 0;
            while (offset < Integer.MAX_VALUE) {
                try {
                    synchronized (bars) {
                        for (int i = 0; i < bars.size(); i++) {
                            // Bar i uses phase i + offset, so neighbouring bars are one radian
                            // apart; abs keeps each height between 0 and the content height (baseY
                            // - paddingTop).
                            float sin = (float) Math.abs(Math.sin(i + offset));
                            bars.get(i).setHeight((baseY - getPaddingTop()) * sin);
                        }
                    }
                    Thread.sleep(frameDelay);
                    // While running is false, heights are recomputed with an unchanged offset, but
                    // no redraw is posted and the phase does not move.
                    if (running) {
                        redrawHandler.sendEmptyMessage(0);
                        // Each frame advances the wave by 0.1 radian.
                        offset += 0.1;
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public class Bar {
        public float height;

        public Bar(float height) {
            this.height = height;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float h) {
            height = h;
        }
    }
}
