/*
 * Customer-service chat screen built on the SDK's conversation activity. It adds a push-agent
 * start call, a white status bar with dark icons, and keyboardEnable so the input stays above the
 * soft keyboard.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.umeng.message.PushAgent;
import com.obleza.liveroom.R;

import com.gyf.immersionbar.ImmersionBar;

public class ServiceHelpActivity extends MQConversationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();

    }
}
