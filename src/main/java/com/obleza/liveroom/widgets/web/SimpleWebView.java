/*
 * A web view that keeps every navigation inside itself and refuses pages whose certificate check
 * fails. Every constructor runs the shared setupWebView configuration, then installs a client with
 * these two rules.
 */
package com.obleza.liveroom.widgets.web;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.widget.web.BaseWebView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SimpleWebView extends BaseWebView {

    public SimpleWebView(Context context) {
        super(context);
        initWebView(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {
        //设置我们的统一配置
        setupWebView(context, this);

        this.setWebViewClient(new WebViewClient() {
            //证书校验失败时拒绝加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load instead of going on past the certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each requested URL in this same view, and returning true tells the engine
                // the app has handled the navigation.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
