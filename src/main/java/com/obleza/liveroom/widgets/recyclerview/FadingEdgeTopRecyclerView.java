/*
 * A RecyclerView that fades content out only along its top edge while it scrolls vertically. Every
 * constructor calls init to turn on the vertical fading edge with a 30 dp length. The bottom
 * strength is forced to zero.
 */
package com.obleza.liveroom.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DensityUtils;

public class FadingEdgeTopRecyclerView extends RecyclerView {

    public FadingEdgeTopRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalFadingEdgeEnabled(true);
        //设置滚动渐变透明距离为30dp
        int length = DensityUtils.dp2px(30.0f);
        setFadingEdgeLength(length);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        //顶部边缘保持默认的渐变强度
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        //底部边缘不显示渐变
        return 0;
    }
}
