// Stand-in for Umeng share's WeChat callback page (com.umeng.socialize.weixin.view, not available
// here): WeChat is not installed, so no sign-in answer ever arrives; the page just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
