/*
 * Delegates WeChat entry callbacks entirely to the Umeng WeChat callback activity.
 */
package com.obleza.liveroom.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
