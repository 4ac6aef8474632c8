/*
 * Parses the "custom" extra as JSON into UmengCustomActionInfo and acts on its type. Type 1 just
 * closes, type 2 opens a web page, and type 3 joins a room. onCreate sets roomType to 4005, and
 * that value is passed to openWebPage.
 */
package com.obleza.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obleza.liveroom.bean.UmengCustomActionInfo;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import app.room.base.EnterRoomActivity;
import app.device.JumpUtil;
import app.device.Logger;

public class UmengMiddleActivity extends EnterRoomActivity{

    public static String TAG = UmengMiddleActivity.class.getName();

    @Override
    public void initView() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("custom");
        if (!TextUtils.isEmpty(json)) {
            Logger.debug(TAG, json);
            Gson g = new Gson();
            UmengCustomActionInfo info = g.fromJson(json, UmengCustomActionInfo.class);
            // Type values other than 1, 2 and 3 match no case, so nothing happens.
            switch (info.getType()){
                case 1:
                    finish();
                    break;
                case 2:
                    // A missing title or password becomes an empty string. The URL and room id are
                    // passed as they are.
                    String title = info.getTitle() != null ? info.getTitle() : "";
                    String url = info.getUrl();
                    JumpUtil.openWebPage(this,title,url,roomType);
                    finish();
                    break;
                case 3:
                    String roomId = info.getRoomID();
                    String password = info.getPassword() != null ? info.getPassword() : "";
                    joinRoom(roomId, password);
                    break;
            }


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomType = 4005;
    }
}
