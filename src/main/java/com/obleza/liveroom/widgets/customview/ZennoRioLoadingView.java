/*
 * Rounded rectangle filled with a horizontal color gradient that appears to slide, used as a
 * loading bar. onSizeChanged prebuilds 21 LinearGradient frames by shifting gradient stops and
 * rotating colors. start() makes scheduleFrame step frameIndex through 0..20 every 60 ms and
 * invalidate, and onDraw paints the rectangle with the shader for the current frame.
 */
package com.obleza.liveroom.widgets.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.obleza.liveroom.R;

import androidx.annotation.Nullable;

import app.device.DensityUtils;

public class ZennoRioLoadingView extends View {


    public Paint paint;
    public float cornerRadius;
    public RectF rect;
    public int frameIndex;
    public boolean running;
    /**
     * Working arrays changed while the frames are built; afterwards they hold the last shifted
     * state, not the initial one.
     */
    public int[] colors = new int[6];
    public float[] positions = new float[6];//要和colors的长度相同，position可以设置为null
    /**
     * One shader per frame index 0..20, matching the wrap in scheduleFrame.
     */
    public LinearGradient[] gradients = new LinearGradient[21];

    public ZennoRioLoadingView(Context context) {
        super(context);
        initResources();
    }

    public ZennoRioLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initResources();
    }

    public ZennoRioLoadingView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initResources();
    }

    private void initResources() {
        colors[0] = getResources().getColor(R.color.cloud_game_loading_five);
        colors[1] = getResources().getColor(R.color.cloud_game_loading_one);
        colors[2] = getResources().getColor(R.color.cloud_game_loading_two);
        colors[3] = getResources().getColor(R.color.cloud_game_loading_three);
        colors[4] = getResources().getColor(R.color.cloud_game_loading_four);
        colors[5] = getResources().getColor(R.color.cloud_game_loading_five);
        positions[0] = 0.0f;
        positions[1] = 0.0f;
        positions[2] = 0.25f;
        positions[3] = 0.50f;
        positions[4] = 0.75f;
        positions[5] = 1f;
        paint = new Paint();
        paint.setAntiAlias(true);
        cornerRadius = DensityUtils.dp2px(7.0F);
        frameIndex = 0;
    }

    /**
     * The callback reposts itself through this method while running is true. After stop or detach,
     * a callback already posted still advances one frame and redraws, then the chain ends here.
     */
    public void scheduleFrame() {
        if (!running) {
            return;
        }
        postDelayed(() -> {
            // 21 frames of 60 ms give a loop of about 1.26 s.
            if (frameIndex < 20) {
                frameIndex++;
            } else {
                frameIndex = 0;
            }
            invalidate();
            scheduleFrame();
        }, 60);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        scheduleFrame();
        // Resetting after posting still takes effect, since the first callback runs 60 ms later.
        frameIndex = 0;
    }



    public void stop() {
        if (!this.running) {
            return;
        }
        this.running = false;
        frameIndex = 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the first size change creates the rectangle.
        if (rect == null) {
            return;
        }
        if (gradients[frameIndex] != null) {
            paint.setShader(gradients[frameIndex]);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Frames are built only when the size changes from 0x0; later resizes keep the gradients
        // made for the first width.
        if (0 == oldw && 0 == oldh) {
            rect = new RectF(0, 0, w, h);
            // Each frame takes a snapshot of the current stops and colors, then shifts them for
            // the next frame.
            for (int k = 0; k < gradients.length; k++) {
                //设置shader
                gradients[k] = new LinearGradient(0f, 0f, w, 0f, colors, positions, Shader.TileMode.CLAMP);
                for (int i = 0; i < positions.length - 1; i++) {
                    // Every stop except the last moves right by 0.06, so 0.25, 0.50, 0.75 become
                    // 0.31, 0.56, 0.81.
                    positions[i] += 0.06f;
                }
                // On the fifth pass stop 4 passes 1 (0.75 + 5 × 0.06 ≈ 1.05). Stops and colors
                // 1..4 then move up one slot, dropping the old stop 4, giving stops 0, 0.30, 0.30,
                // 0.55, 0.80, 1. Colors 0 and 5 take the old color 4, so it re-enters from the
                // left.
                if (positions[4] >= 1) {
                    int ___temp = colors[4];
                    for (int j = 4; j > 1; j--) {
                        positions[j] = positions[j - 1];
                        colors[j] = colors[j - 1];
                    }
                    positions[1] = positions[0];
                    colors[1] = colors[0];
                    colors[5] = ___temp;
                    colors[0] = colors[5];

                }
                // Pins both ends so every gradient spans 0 to 1.
                positions[5] = 1;
                positions[0] = 0;
            }

        }
    }

}
