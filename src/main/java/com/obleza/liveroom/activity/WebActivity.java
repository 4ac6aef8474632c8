/*
 * Shows a titled toolbar above a SimpleWebView and loads the URL passed in the launching Intent.
 * startWithType builds that Intent, readIntentExtras copies title and URL into fields in onCreate,
 * and initViews then sets text zoom from screen density before loading. System back moves through
 * page history first, and onDestroy detaches and destroys the web view.
 */
package com.obleza.liveroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebSettings;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;
import com.obleza.liveroom.widgets.web.SimpleWebView;

import com.gyf.immersionbar.ImmersionBar;
import app.room.base.BaseRoomActivity;

public class WebActivity extends BaseRoomActivity implements ToolbarView.Listener {

    /**
     * Extra keys shared by startWithType, which writes them, and readIntentExtras, which reads
     * them.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_WEB_URL = "web_url";
    public String title;
    public String url;
    public SimpleWebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent, title and url stay null, so no page is loaded.
        if (intent == null) {
            return;
        }
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = intent.getStringExtra(EXTRA_WEB_URL);
    }

    private void initViews() {
        ToolbarView toolbar = findViewById(R.id.toolbar);
        toolbar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbar.setTitle(title);
        toolbar.updateTitleLayout();
        toolbar.applyTheme(R.color.sw_color_white, R.drawable.ic_dialog_close_x,
                R.color.sw_text_title);

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        // Text zoom grows with screen density: up to 120 dpi gives 100 percent, up to 160 dpi
        // gives 150, and above that 200; e.g. a 480 dpi screen gets 200.
        if (mDensity <= 120) {
            settings.setTextZoom(100);
        } else if (mDensity <= 160) {
            settings.setTextZoom(150);
        } else {
            settings.setTextZoom(200);
        }

        // A null or empty URL leaves the view blank, and exceptions from loadUrl are only logged.
        if (!TextUtils.isEmpty(url)) {
            try {
                webView.loadUrl(url);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void start(Context context, String title, String url, int from) {
        // Delegates with a fixed type value of 4001.
        startWithType(context, title, url, from, 4001);
    }

    @Override
    public void onBackPressed() {
        // System back returns to the previous page while history remains, and leaves the activity
        // only when none is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClick() {
        // The toolbar button closes the screen at once, unlike system back, which walks page
        // history first.
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is detached from its parent before destroy() is called.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onOptClick() {
        //do nothing
    }

    public static void startWithType(Context context, String title, String url, int from, int type) {
        try {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("type", type);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_WEB_URL, url);
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Launch failures are only logged, so the caller gets no signal that nothing opened.
            e.printStackTrace();
        }
    }
}
