/*
 * Builds a call to ccxh.nativeCallback from a subclass's callback name and parameter and runs it
 * in a WebView on the UI thread. invokeJs loads it as a javascript: URL and ignores any result.
 * dispatchEvent wraps the parameter with an event name in JSON and evaluates the script, then
 * reposts any returned event on the EventBus.
 */
package app.game.jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.bus.EventBus;

import org.json.JSONObject;

public abstract class JsInvoker {

    public final static String callbackFormat = "javascript:ccxh.nativeCallback(\"%s\")";

    /**
     * The name is quoted but the parameter is inserted raw, so it must already be a JavaScript
     * expression: "'onPause'" gives javascript:ccxh.nativeCallback("systemStateChange",
     * 'onPause').
     */
    public final static String callbackWithParamFormat = "javascript:ccxh.nativeCallback(\"%s\", %s)";

    abstract public String getCallbackName();

    abstract public String getCallbackParam();

    public void invokeJs(final WebView webView) {
        String jsCommand;
        // A null parameter selects the one-argument form.
        if (getCallbackParam() == null) {
            jsCommand = String.format(callbackFormat, getCallbackName());
        } else {
            jsCommand = String.format(callbackWithParamFormat, getCallbackName(), getCallbackParam());
        }
        Log.d("lib_jslayer", "invokeJs: " + jsCommand);

        // The WebView must be used on the UI thread, and its context must be an Activity for this
        // cast to succeed.
        final String callbackScript = jsCommand;
        ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(callbackScript);
            }
        });
    }

    public void dispatchEvent(final WebView webView, String event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event", event);
            // Android's JSONObject drops the key when the parameter is null.
            jsonObject.put("param", getCallbackParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String script = String.format(callbackWithParamFormat, getCallbackName(), jsonObject.toString());
        Log.d("lib_jslayer", "invokeJs: " + script);

        ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        Log.d("lib_jslayer", "receive result: " + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The result must be a JSON object with a non-empty event, and then
                            // the whole result is posted under that name. Any other result is
                            // caught and ignored.
                            String event = jsonObject.getString("event");
                            if (!TextUtils.isEmpty(event)) {
                                EventBus.getInstance().post(event, result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
