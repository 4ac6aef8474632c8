// Stand-in for Meiqia's customer-service chat screen (com.meiqia.meiqiasdk, not available here):
// the chat needs Meiqia's cloud, so this is a plain screen saying the service is not reachable.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Customer service is not reachable from this device.");
        setContentView(text);
    }
}
