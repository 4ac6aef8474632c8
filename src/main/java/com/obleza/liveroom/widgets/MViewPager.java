package com.obleza.liveroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MViewPager extends ViewPager {
    public boolean scrollEnabled = false;

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置滑动是否有效果
     */
    public void setScroll(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }

    // Switches pages without the scroll animation.
    @Override
    public void setCurrentItem(int item) {
        this.setCurrentItem(item, false);
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrollEnabled is false the pager neither intercepts nor consumes touches. Otherwise
        // normal paging applies, and exceptions from the default intercept count as not
        // intercepted.
        if (!scrollEnabled){
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled){
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
