/*
 * Handles a click on a push notification. onMessage takes the "body" extra and hands it to a
 * Handler. The Handler parses it as UmengPushInfo, takes the custom string from its body, passes
 * that to App.handlePushClick, and finishes the activity.
 */
package com.obleza.liveroom.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClickActivity;
import com.obleza.liveroom.App;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.UmengPushInfo;

import com.google.gson.Gson;
import app.device.Logger;

public class UmengPushActivity extends UmengNotifyClickActivity {
  private static String TAG = UmengPushActivity.class.getName();

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      String info = (String) msg.obj;
      Logger.debug(getTag(), "info:" + info);
      Gson g = new Gson();
      UmengPushInfo umengPushInfo = g.fromJson(info, UmengPushInfo.class);
      UmengPushInfo.UmengPushBodyInfo bodyInfo = umengPushInfo.getBody();
      String custom = bodyInfo.getCustom();
      Logger.debug(getTag(), "custom:" + custom);
      App.getInstance().handlePushClick(getApplicationContext(),custom,null);
      finish();
    }
  };

  private static String getTag(){
      return TAG;
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
      String body = intent.getStringExtra("body");
      // An empty or missing body posts nothing, and this method does not finish the activity.
      if (!TextUtils.isEmpty(body)) {
          Logger.debug(TAG, "body:" + body);
          // The message is taken from the shared Message pool, and the raw body string is carried
          // in obj.
          Message msg = Message.obtain();
          msg.obj = body;
          handler.sendMessage(msg);
      }
    }


}
