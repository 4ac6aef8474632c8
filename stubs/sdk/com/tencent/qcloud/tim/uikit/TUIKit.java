// Stand-in for Tencent's TUIKit chat UI kit (not available here): kit start-up and IM login, over the
// in-process IM stand-in (com.tencent.imsdk.TIMManager).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

public class TUIKit {
    private static Context appContext;

    /** To be called once from Application.onCreate; the kit inflates and toasts with this context. */
    public static void init(Context context, int sdkAppId) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                // The in-process IM "server" stays reachable once logged in
                NetWorkUtils.sIMSDKConnected = true;
                callBack.onSuccess(null);
            }
        });
    }
}
