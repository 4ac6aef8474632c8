/*
 * Edit text that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties itself when that icon's horizontal band is tapped. initAttributes registers
 * the view as its own touch, focus and text-change listener. The overridden setOnTouchListener and
 * setOnFocusChangeListener only store outside listeners, which run after the view's own handling.
 * Whether the icon is showing is kept in the drawable's visible flag, which setClearIconVisible
 * writes and onTouch reads.
 */
package com.obleza.liveroom.widgets.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obleza.liveroom.R;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 编辑框上右侧带有一个一键清除按钮的编辑框
 */
public class ClearEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Outside focus listener kept by setOnFocusChangeListener; onFocusChange calls it after
     * updating the icon.
     */
    public View.OnFocusChangeListener focusListener;
    public OnTouchListener touchListener;
    public Drawable clearIcon;
    /**
     * -1 means no tint; only a resource id greater than zero is applied as the background tint.
     */
    public int tintResId = -1;
    public int clearDrawableResId = R.drawable.legacy_ic_edit_text_clear2;
    
    public ClearEditText(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initAttributes(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    @SuppressLint("RestrictedApi")
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads the optional swTint attribute; the one-argument constructor passes null attrs
            // and keeps the -1 default.
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SWClearEditText);
            tintResId = arr.getResourceId(R.styleable.SWClearEditText_swTint, -1);
            arr.recycle();
        }
        if (tintResId > 0) {
            setSupportBackgroundTintList(ContextCompat.getColorStateList(context, tintResId));
        }
        // The icon has to be loaded first because setClearIconVisible dereferences clearIcon.
        reloadClearIcon();
        setClearIconVisible(false);

        // super is called directly because this class's own overrides only store listeners and
        // would not register the view itself.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * The new drawable replaces clearIcon but reaches the screen only on the next
     * setClearIconVisible call.
     */
    public void setClearDrawableId(int clearDrawableId) {
        this.clearDrawableResId = clearDrawableId;
        reloadClearIcon();
    }

    private void reloadClearIcon() {
        clearIcon = ContextCompat.getDrawable(getContext(), getClearDrawableId());
        // Bounds form a square sized by the intrinsic height on both axes.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(),
                clearIcon.getIntrinsicHeight());
    }

    private int getClearDrawableId() {
        return clearDrawableResId;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        focusListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    /**
     * 获焦时显示清除按钮
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the icon appears only if text is already there, so a prefilled
            // field shows it at once.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 输入文字时显示清除按钮，不输入时隐藏
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes made while unfocused, such as setText from code, leave the icon as it is.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置清除按钮是否显示
     */
    private void setClearIconVisible(boolean visible) {
        // The other three compound drawables are passed back unchanged, so only the right slot is
        // replaced.
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? clearIcon
                : null, compoundDrawables[3]);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 <br>
     * 和 EditText的宽度 - 图标到控件右边的间距之间 我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // Only x is tested: with width 300, right padding 20 and icon width 40, any x above 240
        // hits the icon at any height.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // DOWN and MOVE inside the band are consumed as well, so the outer listener never sees
            // them; only UP clears the text and any error.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                this.setText("");
            }
            return true;
        }
        // Outside the band the outer listener decides; returning false lets the EditText handle
        // the event itself.
        if (touchListener != null && touchListener.onTouch(v, event)) {
            return true;
        }
        return false;
    }
    
}
