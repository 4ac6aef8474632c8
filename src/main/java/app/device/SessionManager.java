/*
 * Lazily creates one SessionManager bound to the Context from App.getInstance() and turns server
 * error codes into session actions. The only handled code is STATUS_ACCOUNT_BANNED, which logs out
 * of the IM SDK, clears the local login through UserSession and opens LoginActivity.
 */
package app.device;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.obleza.liveroom.App;
import com.obleza.liveroom.activity.LoginActivity;
import com.obleza.liveroom.http.ApiResult;

public class SessionManager {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static SessionManager instance;

    public Context context;

    public SessionManager() {
        context = App.getInstance();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    // Error code 424 forces a logout; returns whether the code was handled.
    public boolean handleErrorCode(int errorCode) {
        // Stays false for every code except STATUS_ACCOUNT_BANNED, so callers can fall back to
        // their own handling.
        boolean isHandled = false;
        switch (errorCode) {
            case ApiResult.STATUS_ACCOUNT_BANNED:
                isHandled = true;
                logout();
                break;

            default:
                break;
        }
        return isHandled;
    }

    private void logout() {
        // IM logout failures are swallowed, both by the empty callbacks and by the catch, so the
        // local cleanup below still runs.
        try {
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserSession.getInstance().clearLogin(context);
        LoginActivity.start(context, 4006);
    }

}
