/*
 * Routes the "custom" string extra from an IM notification. http and https values open through
 * JumpUtil.openUrl. Values with the app scheme are split into a path that selects recharge, phone
 * binding, real-name info, the QQ group, customer service, an in-app web page or a room join.
 * onCreate sets roomType to 4007, and that value is passed to PayActivity and openWebPage.
 */
package com.obleza.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.room.base.EnterRoomActivity;
import app.device.JumpUtil;
import app.device.Logger;

public class TIMMiddleActivity extends EnterRoomActivity{
    public static String TAG = TIMMiddleActivity.class.getName();
    /**
     * http 地址前缀格式
     */
    public static final String HTTP_PREFIX = "http://";

    /**
     * https 地址前缀格式
     */
    public static final String HTTPS_PREFIX = "https://";

    /**
     * 应用内跳转前缀
     */
    public static final String APP_SCHEME = "xhlive://";



    public static final String URL_PATH = "url/";

    public static final String ROOM_PATH = "room/";

    //充值
    public static final String RECHARGE = "recharge";
    //绑定手机
    public static final String BIND_PHONE = "bindPhone";
    //实名认证
    public static final String REAL_NAME = "realName";
    //加入qq群
    public static final String JOIN_QQ = "joinQQ";

    //客服
    public static final String CUSTOMER_SERVICE = "customerService";


    @Override
    public void initView() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("custom");
        // A missing or empty extra leads to no routing and no finish() in this method.
        if (!TextUtils.isEmpty(json)) {
            Logger.debug(TAG, json);
            if (json.startsWith(HTTP_PREFIX) || json.startsWith(HTTPS_PREFIX)) {
                JumpUtil.openUrl(this, json);
                finish();
            } else if (json.startsWith(APP_SCHEME)){
                // The path is everything after the scheme. Keyword routes must match exactly,
                // while url/ and room/ are matched as prefixes. A path matching none of them does
                // nothing.
                String path = json.substring(APP_SCHEME.length());
                if (path.equals(RECHARGE)){
                    PayActivity.launch(this,roomType,0);
                    finish();
                }else if (path.equals(BIND_PHONE)){
                    Intent bindPhoneIntent = new Intent(this,BindPhoneActivity.class);
                    bindPhoneIntent.putExtra(BindPhoneActivity.EXTRA_INTENT_TYPE,BindPhoneActivity.TYPE_FOR_RESULT);
                    startActivity(bindPhoneIntent);
                    finish();
                }else if (path.equals(REAL_NAME)){
                    Intent realNameIntent = new Intent(this,RealNameInfoActivity.class);
                    startActivity(realNameIntent);
                    finish();
                }else if (path.equals(JOIN_QQ)){
                    JumpUtil.joinQQGroup(this);
                    finish();
                }else if (path.equals(CUSTOMER_SERVICE)){
                    // This branch and the room branch leave the activity open here.
                    JumpUtil.openCustomerService(this, 1, true);
                }else if (path.startsWith(URL_PATH)){
                    // Everything after url/ is passed on as the URL, including any further
                    // slashes, with an empty title.
                    String url = path.substring(URL_PATH.length());
                    JumpUtil.openWebPage(this, "", url, roomType);
                    finish();
                }else if (path.startsWith(ROOM_PATH)){
                    // For example, room/123/abc gives roomId 123 and password abc, while room/123
                    // gives an empty password. Any segments after the second are ignored.
                    String[] args = path.substring(ROOM_PATH.length()).split("/");
                    String roomId = args[0];
                    String password = "";
                    if (args.length >= 2) {
                        password = args[1];
                    }
                    joinRoom(roomId, password);
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomType = 4007;
    }

}
