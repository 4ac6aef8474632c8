// Stand-in for Umeng's common init (com.umeng.commonsdk, not available here): there is no Umeng
// service on this host to set up, so init has nothing to do.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
