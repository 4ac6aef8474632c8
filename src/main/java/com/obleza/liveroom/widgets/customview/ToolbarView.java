/*
 * Title bar inflated from view_titlebar, with a back area, a title text with an optional icon, an
 * option shown as text or icon on the right, a divider, and a status-bar spacer sized to the
 * status bar height. Callers choose a MODE_* through setModeAndListener, and setTitle then applies
 * that mode's visibility set. The option setters choose between optTextView and the
 * optIconLayout/optIconView pair. Clicks on the back area and option views go through onClick to a
 * single Listener.
 */
package com.obleza.liveroom.widgets.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obleza.liveroom.R;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import app.device.DensityUtils;

public class ToolbarView extends RelativeLayout implements View.OnClickListener {
    /**
     * Modes read only by setTitle; changing mode has no visible effect until setTitle runs.
     */
    public static final int MODE_TITLE = 1;
    public static final int MODE_BACK_TEXT = 2;
    public static final int MODE_BACK_TEXT_ONLY = 3;
    public static final int MODE_TITLE_DIVIDER = 4;
    public static final int MODE_ICON_TITLE = 5;
    public View statusBarView;
    public TextView titleView;
    public TextView backTextView;
    public TextView optTextView;
    public ImageView backIconView;
    public ImageView optIconView;
    public ImageView titleIconView;
    public ViewGroup toolbarTitleLayout;
    public ViewGroup titleLayout;
    public int mode = MODE_TITLE;
    public ToolbarView.Listener listener;

    public View optIconLayout;
    public View backLayout;
    public View dividerView;

    public ToolbarView(Context context) {
        super(context);

        initView(context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
        titleLayout = findViewById(R.id.layout_title);
        titleView = findViewById(R.id.title);
        backTextView = findViewById(R.id.title_back);
        optTextView = findViewById(R.id.title_opt);
        backIconView = findViewById(R.id.title_back_icon);
        optIconView = findViewById(R.id.title_opt_icon);
        titleIconView = findViewById(R.id.titleicon);
        backLayout = findViewById(R.id.layout_back);
        optIconLayout = findViewById(R.id.iv_opt);
        toolbarTitleLayout = findViewById(R.id.layout_toolbar_title);
        dividerView = findViewById(R.id.toolbar_divider);
        statusBarView = findViewById(R.id.statusbar);

        // The spacer height is written into its existing layout params during construction.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight();

        backLayout.setOnClickListener(this);
        optTextView.setOnClickListener(this);
        optIconLayout.setOnClickListener(this);

        // Option text, option icon layout and title icon start hidden; the setOpt* methods and
        // setTitle reveal them.
        optTextView.setVisibility(GONE);
        optIconLayout.setVisibility(GONE);
        titleIconView.setVisibility(GONE);

    }

    public void setBoldTitle() {
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Call after changing the back area's visibility: the title goes right of the back area when
     * it is visible, otherwise to the parent's left edge.
     */
    public void updateTitleLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        if (backLayout.getVisibility() == VISIBLE) {
            layoutParams.addRule(RIGHT_OF, R.id.layout_back);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        toolbarTitleLayout.updateViewLayout(titleLayout, layoutParams);
    }

    /**
     * All arguments are resource ids, with zero meaning keep the current value; bgColor and
     * titleColor are color resources, while backIconColor is an image resource for the back icon.
     */
    public void applyTheme(int bgColor, int backIconColor, int titleColor) {
        if (bgColor != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), bgColor));
        }
        if (backIconColor != 0) {
            backIconView.setImageResource(backIconColor);
        }
        if (titleColor != 0) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch returns only when a listener is set; with none, the click is ignored. Both
        // the option text and the option icon report onOptClick.
        if (v.getId() == R.id.layout_back) {
            if (null != listener) {
                listener.onBackClick();
                return;
            }
        }
        if (v.getId() == R.id.title_opt) {
            if (null != listener) {
                listener.onOptClick();
                return;
            }
        }
        if (v.getId() == R.id.iv_opt) {
            if (null != listener) {
                listener.onOptClick();
            }
        }
    }

    public void setBackIconVisibility(int visibility) {
        backIconView.setVisibility(visibility);
    }

    /**
     * text is a string resource id but color is a color int, not a resource id; the back icon is
     * hidden in favour of the text.
     */
    public void setBackTextWithColor(int text, int color) {
        backTextView.setVisibility(VISIBLE);
        backIconView.setVisibility(GONE);
        backTextView.setText(text);
        backTextView.setTextColor(color);
    }

    public void setBackgroundRes(int bgRes) {
        if (bgRes != 0)
            setBackgroundResource(bgRes);
    }

    public void clearBackground() {
        setBackground(null);
    }

    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }

    /**
     * A null or empty url leaves the current image as is; the icon is shown by setTitle in
     * MODE_ICON_TITLE, not here.
     */
    public void setIcon(String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) return;
        ImageLoader.loadImage(getContext(), iconUrl, titleIconView);
    }

    /**
     * The new mode takes effect at the next setTitle.
     */
    public void setModeAndListener(int mode, ToolbarView.Listener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * text and iconRes are resource ids. When visible and text > 0, the text shows, and an icon
     * resource is drawn to its right in place of the separate icon layout. When visible with text
     * 0 or less, only the icon view shows. When not visible, the icon layout hides but the text
     * view is shown, and text -1 keeps its current text.
     */
    public void setOptResource(boolean visible, int text, int iconRes) {
        optIconLayout.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            if (text > 0) {
                optTextView.setVisibility(VISIBLE);
                optTextView.setText(getResources().getString(text));
                if (iconRes > 0) {

                    optIconLayout.setVisibility(GONE);
                    // Compound drawables need explicit bounds, here their intrinsic size.
                    Drawable drawable = getResources().getDrawable(iconRes);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    optTextView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    optIconView.setVisibility(GONE);
                }
            } else {
                optTextView.setVisibility(GONE);
                optIconView.setVisibility(VISIBLE);
                optIconView.setImageResource(iconRes);
            }
        } else {
            optTextView.setVisibility(VISIBLE);
            if (text == -1) {
                return;
            }
            optTextView.setText(getResources().getString(text));
        }
    }

    /**
     * Makes the same choices as setOptResource, but takes a string where null or empty counts as
     * no text.
     */
    public void setOptTextOrIcon(boolean visible, String text, int iconRes) {
        optIconLayout.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            if (!TextUtils.isEmpty(text)) {
                optTextView.setVisibility(VISIBLE);
                optTextView.setText(text);
                if (iconRes > 0) {

                    optIconLayout.setVisibility(GONE);
                    Drawable drawable = getResources().getDrawable(iconRes);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    optTextView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    optIconView.setVisibility(GONE);
                }
            } else {
                optTextView.setVisibility(GONE);
                optIconView.setVisibility(VISIBLE);
                optIconView.setImageResource(iconRes);
            }
        } else {
            optTextView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            optTextView.setText(text);
        }
    }

    /**
     * Always shows the text and hides the icon layout; color is a color int.
     */
    public void setOptTextWithColor(boolean visible, int text, int color) {
        optTextView.setVisibility(VISIBLE);
        optIconLayout.setVisibility(GONE);
        optTextView.setText(text);
        optTextView.setTextColor(color);
    }

    public void setOptVisibility(int visibility) {
        optTextView.setVisibility(visibility);
    }

    public void setStatusBarVisibility(int visibility) {
        statusBarView.setVisibility(visibility);
    }

    /**
     * Resolves the string resource, then applies the current mode.
     */
    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    public void setTitle(String title) {
        // Each mode rewrites the visibility of the back area, title, divider and title icon; a
        // mode value outside the five constants changes nothing.
        switch (mode) {
            case MODE_TITLE: {
                backLayout.setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                dividerView.setVisibility(GONE);
                titleIconView.setVisibility(GONE);
                titleView.setText(title);
                break;
            }
            case MODE_TITLE_DIVIDER: {
                backTextView.setVisibility(GONE);
                backLayout.setVisibility(VISIBLE);
                dividerView.setVisibility(VISIBLE);
                titleIconView.setVisibility(GONE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(title);
                break;
            }
            case MODE_ICON_TITLE: {
                titleView.setVisibility(VISIBLE);
                backTextView.setVisibility(GONE);
                backLayout.setVisibility(VISIBLE);
                dividerView.setVisibility(GONE);
                // The title icon shows whenever the title text is non-empty; its image comes from
                // setIcon.
                titleIconView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
                titleView.setText(title);
                break;
            }
            // The back-text modes put the text into backTextView and hide the title without
            // changing backTextView's own visibility; MODE_BACK_TEXT_ONLY applies the same steps.
            case MODE_BACK_TEXT: {
                titleView.setVisibility(GONE);
                backLayout.setVisibility(VISIBLE);
                dividerView.setVisibility(VISIBLE);
                titleIconView.setVisibility(GONE);
                backTextView.setText(title);
                break;
            }
            case MODE_BACK_TEXT_ONLY: {
                titleView.setVisibility(GONE);
                backLayout.setVisibility(VISIBLE);
                dividerView.setVisibility(VISIBLE);
                titleIconView.setVisibility(GONE);
                backTextView.setText(title);
                break;
            }
        }
    }

    /**
     * Receives back-area clicks and clicks on either option view.
     */
    public interface Listener {
        void onBackClick();

        void onOptClick();
    }
}
