// Stand-in for Umeng push's vendor-channel click activity (com.umeng.message, not available here):
// the notification click arrives as the starting intent, which is handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    /** Called with the click's intent; its "body" extra holds the push message JSON. */
    public void onMessage(Intent intent) {
    }
}
