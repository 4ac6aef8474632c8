/*
 * A web view for game pages that tracks whether the current page has loaded without error.
 * Progress reports and the page start, finish and error hooks set the two flags, and isLoaded
 * combines them. A load error also notifies an optional listener. Every constructor runs the
 * shared setupWebView configuration and then installs this view's own clients.
 */
package com.obleza.liveroom.widgets.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import app.core.common.widget.web.BaseWebView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GameWebView extends BaseWebView {

    private boolean finished = false;
    private boolean hasError = false;

    private GameLoadListener gameLoadListener;

    public GameWebView(Context context) {
        super(context);
        initWebView(context);
    }

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public GameWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {
        //设置我们的统一配置
        setupWebView(context, this);
        // Colour 0 is fully transparent, so whatever is behind the view shows until the page
        // paints.
        this.setBackgroundColor(0);
        //设置自己的WebViewClient
        this.setWebViewClient(new WebViewClient() {
        });
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Only 100 counts as finished; any lower progress, as in a new load, clears the
                // flag again.
                if (progress == 100) {
                    finished = true;
                } else {
                    finished = false;
                }
            }
        });
    }

    public void setGameLoadListener(GameLoadListener gameLoadListener) {
        this.gameLoadListener = gameLoadListener;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * True only when a load finished and no error came since the last page start.
     */
    public boolean isLoaded() {
        return finished && !hasError;
    }

    /**
     * Lets a caller set or clear the finished state by hand; hasError is not changed.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // A new page clears both flags, so an earlier error does not stick to the next load.
        finished = false;
        hasError = false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        finished = true;
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
        hasError = true;
        if (gameLoadListener != null) {
            // The listener always gets an empty message; the error code and description are not
            // passed on.
            gameLoadListener.onLoadError("");
        }
    }

    public interface GameLoadListener {
        void onLoadError(String message);
    }
}
