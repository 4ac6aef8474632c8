/*
 * Multiline edit text that stops its parent from intercepting touches while its own content can
 * scroll, then hands the gesture to the parent once the content reaches its top or bottom.
 * onMeasure works out whether scrolling is possible and the maximum offset, and onScrollChanged
 * marks an edge hit. dispatchTouchEvent turns the rest of that gesture into cancel events until
 * the next ACTION_DOWN.
 */
package com.obleza.liveroom.widgets.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {
    public boolean scrollable;
    /**
     * Largest vertical scroll offset, refreshed on every measure by canScroll.
     */
    public int maxScroll;
    // 已滚动到边界，本次手势交给父布局处理
    public boolean interceptDisabled = false;

    public EditTextWithScrollView(Context context) {
        super(context);
        initView();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    /**
     * 内容是否滚动
     *
     * @return 内容是否滚动
     */
    private boolean canScroll() {
        int scrollY = getScrollY();
        // Text layout height minus visible content height: 800 px of text in a 300 px box with 20
        // px top and bottom padding gives 800 - 260 = 540.
        int height = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        maxScroll = height;
        if (height == 0) {
            return false;
        }
        // Text shorter than the box gives a negative height, so at scrollY 0 both tests fail and
        // the result is false.
        return scrollY > 0 || scrollY < height - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture clears the edge flag from the previous one.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            interceptDisabled = false;
        }
        if (interceptDisabled) {
            // After an edge is reached, the remaining events of the gesture reach the view as
            // cancel.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scrollable = canScroll();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t == maxScroll || t == 0) {
            // Reaching offset 0 or maxScroll returns interception to the parent.
            getParent().requestDisallowInterceptTouchEvent(false);
            interceptDisabled = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);

        // Content that cannot scroll never blocks parent interception.
        if (scrollable) {
            if (!interceptDisabled) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }

}
