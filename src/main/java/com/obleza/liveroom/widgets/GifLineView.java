/*
 * Draws gift-sending guides. Around the sender it draws a solid ring. For a single receiver it
 * adds an outlined arrowhead just outside that ring, a thin line to the receiver's near edge and a
 * dashed ring around the receiver; with several receivers only dashed rings are drawn. Receiver
 * rings come from the receivers' layout bounds, shifted up by topOffset and grown by
 * targetPadding, and are recomputed when the target list is set or refreshed. The sender ring
 * moves by heightOffset, measured against the first height seen. An optional label sits in a
 * rounded box near the bottom of the sender ring, and each setter invalidates.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.device.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于画 gif 礼物赠送者和被赠送者之间的连线
 */
public class GifLineView extends View {
    /**
     * The sender's ring in this view's coordinates; its width is used as the diameter. While it is
     * null, onDraw draws nothing.
     */
    public RectF sourceRingBounds;
    /**
     * One entry per target view, in list order; null when there are no targets.
     */
    public RectF[] targetRingBounds;
    public List<View> targetViewList;
    // 动画效果偏移量, 在 onSizeChanged() 中进行设置
    public int heightOffset;
    // 初始视图高度
    public int lastHeight;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final int ringColor = 0xFFFFDD1C;
    /**
     * Subtracted from each target's top and bottom before the padding is added.
     */
    public int topOffset = 0;
    public int strokeWidth = DensityUtils.dp(2f);
    public int dashStrokeWidth = DensityUtils.dp(1f);
    // 被赠送者动画的圆形边框和用户头像之间的间距
    public int targetPadding = DensityUtils.dp(5f);
    // 动画路径箭头的边长
    public int arrowLength = DensityUtils.dp(12f);
    public int arrowWidth = DensityUtils.dp(10f);
    /**
     * Angle in degrees, combined with the line's angle to place the arrowhead's two back corners.
     * The first corner uses it minus 14.
     */
    public static final int ANGLE_OFFSET = 52;
    public Path arrowPath = new Path();

    // 文本相关
    public int textPadding = DensityUtils.dp(4f);
    public int textOffsetY = DensityUtils.dp(5f);
    public int textRadius = DensityUtils.dp(10f);
    public int textSize = DensityUtils.dp(9f);
    // 测量文本区域的背景
    public String text;
    public Rect textBounds = new Rect();
    public RectF textRect = new RectF();
    public static final int textBgColor = 0xFF5A3007;
    /**
     * Dashes of 10 px on and 5 px off, starting 10 px into the pattern. The paint gets it only for
     * target rings.
     */
    public PathEffect dashEffect = new DashPathEffect(new float[]{10, 5}, 10);

    public GifLineView(Context context) {
        super(context);
        paint.setTextSize(textSize);
    }

    public GifLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(textSize);
    }

    public GifLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(textSize);
    }

    public boolean hasTargetViews() {
        return targetViewList != null && !targetViewList.isEmpty();
    }

    /**
     * 刷新目标视图划过的区域和线条
     */
    public void refreshTargets() {
        setTargetViewList(targetViewList);
    }

    public List<View> getTargetViewList() {
        return targetViewList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (sourceRingBounds == null) return;
        float sox = sourceRingBounds.centerX();
        // heightOffset moves only the sender's centre; target rings keep the positions computed in
        // setTargetViewList.
        float soy = sourceRingBounds.centerY() + heightOffset;
        float soR = sourceRingBounds.width() / 2f;
        paint.setColor(ringColor);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(sox, soy, soR, paint);
        // 绘制动画箭头和方向线条
        if (targetRingBounds == null) return;
        if (targetRingBounds.length == 1) { // 单个目标
            RectF targetRing = targetRingBounds[0];
            float toX = targetRing.centerX();
            float toY = targetRing.centerY();
            float toR = targetRing.width() / 2f;
            // Target above the sender: angle = atan(dx/dy), with dx = sox - toX and dy = soy - toY
            // > 0, so sin and cos give the unit step from target to sender. The pass point lies
            // soR + arrowLength from the sender's centre toward the target. Example: sender at
            // (100,300) and target at (100,100) give angle 0 and passY = 300 - soR - arrowLength,
            // and the line ends at (100, 100 + toR).
            if (soy > toY) {
                double angle = Math.atan((sox - toX) / (soy - toY));
                float passX = sox - (arrowLength + soR) * (float) Math.sin(angle);
                float passY = soy - (arrowLength + soR) * (float) Math.cos(angle);
                arrowPath.reset();
                arrowPath.moveTo(passX, passY);
                arrowPath.lineTo(passX + arrowWidth * (float) Math.cos(Math.toRadians(ANGLE_OFFSET - 14 - Math.toDegrees(angle))),
                        passY + arrowWidth * (float) Math.sin(Math.toRadians(ANGLE_OFFSET - 14 - Math.toDegrees(angle))));
                arrowPath.lineTo(passX - arrowWidth * (float) Math.sin(Math.toRadians(ANGLE_OFFSET - Math.toDegrees(angle))),
                        passY + arrowWidth * (float) Math.cos(Math.toRadians(ANGLE_OFFSET - Math.toDegrees(angle))));
                arrowPath.close();
                // The style is still STROKE, so the arrowhead is drawn as the outline of a
                // triangle from the pass point to two corners arrowWidth away.
                canvas.drawPath(arrowPath, paint);
                paint.setStrokeWidth(dashStrokeWidth);
                // When the rings are so close that the pass point falls inside the target ring,
                // only the ring is drawn, with no line.
                if (!targetRing.contains(passX, passY)) {
                    canvas.drawLine(passX, passY, toX + (float) Math.sin(angle) * toR, toY + (float) Math.cos(angle) * toR, paint);
                }
                // The dash effect is set after the line, so the line stays solid and only the
                // target ring is dashed.
                paint.setPathEffect(dashEffect);
                canvas.drawCircle(toX, toY, toR, paint);
            } else {
                // Target below the sender: the signs of the y terms flip, so the pass point steps
                // down from the sender and the line ends on the target ring's upper side.
                double angle = Math.atan(-(sox - toX) / (soy - toY));
                float passX = sox - (soR + arrowLength) * (float) Math.sin(angle);
                float passY = soy + (soR + arrowLength) * (float) Math.cos(angle);
                arrowPath.reset();
                arrowPath.moveTo(passX, passY);
                arrowPath.lineTo(passX + arrowWidth * (float) Math.cos(Math.toRadians(ANGLE_OFFSET - 14 - Math.toDegrees(angle))),
                        passY - arrowWidth * (float) Math.sin(Math.toRadians(ANGLE_OFFSET - 14 - Math.toDegrees(angle))));
                arrowPath.lineTo(passX - arrowWidth * (float) Math.sin(Math.toRadians(ANGLE_OFFSET - Math.toDegrees(angle))),
                        passY - arrowWidth * (float) Math.cos(Math.toRadians(ANGLE_OFFSET - Math.toDegrees(angle))));
                arrowPath.close();
                canvas.drawPath(arrowPath, paint);
                paint.setStrokeWidth(dashStrokeWidth);
                if (!targetRing.contains(passX, passY)) {
                    canvas.drawLine(passX, passY, toX + (float) Math.sin(angle) * toR, toY - (float) Math.cos(angle) * toR, paint);
                }
                paint.setPathEffect(dashEffect);
                canvas.drawCircle(toX, toY, toR, paint);
            }
        } else if (targetRingBounds.length > 1) { // 多个目标
            // With several targets there is no arrow and no line, only a dashed ring per target.
            paint.setStrokeWidth(dashStrokeWidth);
            paint.setPathEffect(dashEffect);
            for (RectF targetRing : targetRingBounds) {
                canvas.drawCircle(targetRing.centerX(), targetRing.centerY(), targetRing.width() / 2f, paint);
            }
        }

        // 绘制动画文本和背景
        if (text == null) return;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // textBounds.top is negative (above the baseline). Example: top -10 and bottom 2 give -4.
        // With C = soy + soR - textOffsetY, the box runs from C - 4 - textPadding to C + 4 +
        // textPadding, and the baseline sits at C + 4.
        float textCenterOffsetY = (textBounds.top + textBounds.bottom) / 2f;
        textRect.left = sox - textBounds.width() / 2f - textPadding;
        textRect.top = soy + soR - textOffsetY + textCenterOffsetY - textPadding;
        textRect.right = sox + textBounds.width() / 2f + textPadding;
        textRect.bottom = soy + soR - textOffsetY - textCenterOffsetY + textPadding;
        // The box is filled with textBgColor, and the text on it takes the ring's colour.
        paint.setColor(textBgColor);
        canvas.drawRoundRect(textRect, textRadius, textRadius, paint);
        paint.setColor(ringColor);
        canvas.drawText(text, textRect.left + textPadding, textRect.bottom - textPadding, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // lastHeight is set only on the first call, so the offset always compares with the first
        // height. Example: a first height of 600 and then 700 give heightOffset 100, and the
        // sender ring is drawn 100 px lower.
        if (lastHeight == 0) lastHeight = h;
        if (lastHeight == h) {
            heightOffset = 0;
        } else {
            heightOffset = h - lastHeight;
        }
    }

    public void setSourceRingBounds(RectF sourceRingBounds) {
        this.sourceRingBounds = sourceRingBounds;
        invalidate();
    }

    public void setTargetView(View view) {
        if (view == null) {
            // A null view clears every target, and onDraw then draws only the sender ring and the
            // label.
            setTargetViewList(null);
        } else {
            List<View> viewList = new ArrayList<>();
            viewList.add(view);
            setTargetViewList(viewList);
        }
    }

    public void setTargetViewList(List<View> viewList) {
        this.targetViewList = viewList;
        if (viewList == null || viewList.isEmpty()) {
            this.targetRingBounds = null;
        } else {
            this.targetRingBounds = new RectF[viewList.size()];
            for (int i = 0; i < viewList.size(); i++) {
                View targetView = viewList.get(i);
                // Uses the views' layout positions in their parent. Example: a view at left 100,
                // top 200, right 160 and bottom 260 with topOffset 0 and padding p gives (100-p,
                // 200-p, 160+p, 260+p).
                RectF targetRingBound = new RectF(targetView.getLeft(), targetView.getTop() - topOffset,
                        targetView.getRight(), targetView.getBottom() - topOffset);
                targetRingBound.left -= targetPadding;
                targetRingBound.top -= targetPadding;
                targetRingBound.right += targetPadding;
                targetRingBound.bottom += targetPadding;
                targetRingBounds[i] = targetRingBound;
            }
        }
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
