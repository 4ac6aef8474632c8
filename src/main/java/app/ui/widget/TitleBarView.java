/*
 * Builds a full-width horizontal row, with DensityUtils.dp2px(ROW_HEIGHT) as its height, holding
 * one centered TextView in the textDisable color; setTitle replaces its text from a string or a
 * string resource. The row carries RecyclerView.LayoutParams, so it is set up to be placed as a
 * RecyclerView item.
 */
package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;

import app.device.DensityUtils;

public class TitleBarView extends LinearLayout {
    public static final int PADDING = 5;
    public static final int BAR_HEIGHT = 36;
    public static final int ROW_HEIGHT = 20;
    public static final int ITEM_SIZE = 24;
    public static final int ITEM_SPACING = 26;
    public TextView titleView;

    public TitleBarView(Context context){
        super(context);
        setupViews(context);
    }

    private void setupViews(Context context) {
        int tileBarHeight = DensityUtils.dp2px(ROW_HEIGHT);
        RecyclerView.LayoutParams rootLayoutParams =
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileBarHeight);
        setLayoutParams(rootLayoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(R.color.textDisable));
        // COMPLEX_UNIT_DIP scales the 13 size with screen density only, ignoring the font-scale
        // setting that sp would apply.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setTitle(int resId){
        titleView.setText(getResources().getString(resId));
    }
}
