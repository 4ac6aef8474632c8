/*
 * Process-wide setup. onCreate stores the instance for static access, initialises analytics,
 * registers for push, starts the IM kit, and hands the player loader the app key, secret and
 * channel plus a device id. handlePushClick is the push entry point: it forwards the tapped
 * notification's custom payload to UmengMiddleActivity.
 */
package com.obleza.liveroom;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.caldalor.player.playinterface.SWPlayLoader;
import com.obleza.liveroom.activity.UmengMiddleActivity;
import com.tencent.qcloud.tim.signature.GenerateUserSig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.device.DeviceInfo;
import app.device.Logger;

public class App extends Application {

    private static final String TAG = "App";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET_KEY";
    private static final String APP_CHANNEL = "online_xiaomi_1";

    /**
     * Null until onCreate runs; getInstance returns it as it stands.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: ApiClient, SessionManager and the prefs reach the app through it.
        instance = this;
        // Set up with the same key and channel that the player loader gets below, before the push
        // agent registers.
        UMConfigure.init(this, APP_KEY, APP_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // The callbacks only log; the device token is not kept here.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.info(TAG, "push registered " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.warn(TAG, "push register failed " + code + " " + message);
            }
        });
        TUIKit.init(this, GenerateUserSig.SDKAPPID);
        // The device id comes from app.device.DeviceInfo, not from the player interface's own
        // DeviceInfo.
        SWPlayLoader.init(APP_KEY, APP_SECRET, APP_CHANNEL, DeviceInfo.getUniqueId(this));
    }

    /**
     * A push notification was tapped: its custom JSON (an UmengCustomActionInfo) is routed by
     * UmengMiddleActivity. extra is the push message when the push SDK calls, else null.
     */
    public void handlePushClick(Context context, String custom, Object extra) {
        Intent intent = new Intent(context, UmengMiddleActivity.class);
        intent.putExtra("custom", custom);
        // NEW_TASK lets this start from a non-Activity context such as the Application. Only
        // custom is put into the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
