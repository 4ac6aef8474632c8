/*
 * Extends the compat TextView so XML can set left, top, right and bottom compound drawables with
 * one shared width and height in pixels. The three-argument constructor, reached by both shorter
 * ones, reads those attributes, gives every supplied drawable the same bounds and installs them.
 * setDrawableLeft later swaps in a left icon at the stored size.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.obleza.liveroom.R;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {

    /**
     * Both default to 0, so without the size attributes every drawable gets zero-size bounds.
     */
    public int drawableWidth = 0;
    public int drawableHeight = 0;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public void setDrawableLeft(int resId) {
        // Replaces all four compound drawables, clearing top, right and bottom, and sizes the new
        // one from the width and height read in the constructor or assigned since.
        Drawable drawableLeft = getResources().getDrawable(resId);
        drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
        setCompoundDrawables(drawableLeft, null, null, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Drawable drawableLeft = null;
        Drawable drawableRight = null;
        Drawable drawableTop = null;
        Drawable drawableBottom = null;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        int indexCount = typedArray.getIndexCount();
        // Attributes arrive in TypedArray order, so a drawable may be read before its size; bounds
        // are therefore applied only after the loop.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // attribute indices within R.styleable.DrawableTextView
            switch (attr) {
                case R.styleable.DrawableTextView_dtvLeft: // left
                    drawableLeft = typedArray.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_dtvRight: // right
                    drawableRight = typedArray.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_dtvTop: // top
                    drawableTop = typedArray.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_dtvBottom: // bottom
                    drawableBottom = typedArray.getDrawable(attr);
                    break;
                case R.styleable.DrawableTextView_dtvHeight: // height
                    drawableHeight = typedArray.getDimensionPixelSize(attr, 0);
                    break;
                case R.styleable.DrawableTextView_dtvWidth: // width
                    drawableWidth = typedArray.getDimensionPixelSize(attr, 0);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();

        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }

        // setCompoundDrawables draws with the bounds set above rather than intrinsic sizes; null
        // sides stay empty.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
