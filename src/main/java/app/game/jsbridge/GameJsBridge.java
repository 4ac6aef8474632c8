/*
 * Exposes this object to the page in a WebView under the name client. The page can read the
 * current role and whether the user is on a mic seat, and native code updates both through the
 * setters. The info getters each return an empty string.
 */
package app.game.jsbridge;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

/**
 * 客户端注入H5的方法
 */
@SuppressLint("JavascriptInterface")
public class GameJsBridge {

    public WebView webView;

    /**
     * Set from native code; only methods marked JavascriptInterface can be called from the page.
     */
    public int role;
    public boolean onMicSeat = false;


    public GameJsBridge(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, "client");
    }

    public void setRole(int role) {
        this.role = role;
    }

    @JavascriptInterface
    public int curRole() {
        // role 4 is reported to the page as role 1
        return role == 4 ? 1 : role;
    }

    @JavascriptInterface
    public boolean isOnMicSeat() {
        return onMicSeat;
    }

    public void setOnMicSeat(boolean onMicSeat) {
        this.onMicSeat = onMicSeat;
    }

    @JavascriptInterface
    public String getAppInfo() {
        return "";
    }

    @JavascriptInterface
    public String getRoomInfo() {
        return "";
    }

    @JavascriptInterface
    public String getRoomOwnerInfo() {
        return "";
    }


    @JavascriptInterface
    public String getSystemInfo() {
        return "";
    }

    @JavascriptInterface
    public String getUserInfo() {
        return "";
    }
}
