// Stand-in for Umeng push's PushAgent (com.umeng.message, not available here): there is no push
// channel on this host, so registration reports a failure and app starts are not reported.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;
    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Nothing to report to: the real agent tells the push service that the app started. */
    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push service on this device");
        }
    }
}
