// Stand-in for Umeng's Meizu push channel receiver (org.android.agoo.mezu, not available here):
// no Meizu push service runs on this host, so received broadcasts are ignored.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
