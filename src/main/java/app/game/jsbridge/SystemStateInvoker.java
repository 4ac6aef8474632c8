/*
 * Reports page lifecycle changes to systemStateChange; each notify method stores the new state and
 * calls invokeJs at once.
 */
package app.game.jsbridge;

import com.tencent.smtt.sdk.WebView;

/**
 * JS层的生命周期回调
 */

public class SystemStateInvoker extends JsInvoker {

    /**
     * The single quotes belong to the value because JsInvoker inserts it raw as a JavaScript
     * string literal. The field holds the last state sent.
     */
    public String state;

    public void notifyCreate(WebView view) {
        state = "'onCreate'";
        invokeJs(view);
    }

    public void notifyDestroy(WebView view) {
        state = "'onDestroy'";
        invokeJs(view);
    }

    public void notifyPause(WebView view) {
        state = "'onPause'";
        invokeJs(view);
    }

    public void notifyResume(WebView view) {
        state = "'onResume'";
        invokeJs(view);
    }

    public void notifyStop(WebView view) {
        state = "'onStop'";
        invokeJs(view);
    }

    @Override
    public String getCallbackParam() {
        return state;
    }

    @Override
    public String getCallbackName() {
        return "systemStateChange";
    }
}
