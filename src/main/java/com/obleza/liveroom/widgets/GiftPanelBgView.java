/*
 * Paints one circle of the given radius, centred horizontally, with its centre at y = radius so
 * its top touches the view's top edge. The fill is the paint colour, or, once setImageResId has
 * decoded a bitmap, that bitmap through a clamped shader anchored at the view's origin.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 礼物面板背景效果
 * 1. 设置图片
 * 2. 设置背景颜色
 */
public class GiftPanelBgView extends View {
    public int radius;
    public Shader shader;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap image;

    public GiftPanelBgView(Context context) {
        super(context);
    }

    public GiftPanelBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPanelBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = RenderScript.create(context);
        Allocation inputAllocation = Allocation.createFromBitmap(rs, bitmap);
        Allocation outputAllocation = Allocation.createTyped(rs, inputAllocation.getType());

        ScriptIntrinsicBlur intrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        intrinsic.setInput(inputAllocation);
        intrinsic.setRadius(radius);
        intrinsic.forEach(outputAllocation);
        outputAllocation.copyTo(bitmap);

        rs.destroy();
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shader is attached only once an image exists. With CLAMP, the area outside the
        // bitmap repeats its edge pixels.
        if (image != null) {
            paint.setShader(shader);
        }
        // 画圆
        canvas.drawCircle(getWidth() / 2f, radius, radius, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setImageResId(int resId) {
        image = BitmapFactory.decodeResource(getResources(), resId);
        // decodeResource gives null when the resource can't be decoded, and then no new shader is
        // created.
        if (image != null) {
            shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
