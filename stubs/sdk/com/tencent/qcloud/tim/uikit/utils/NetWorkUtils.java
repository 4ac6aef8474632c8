// Stand-in for Tencent's TUIKit chat UI kit (not available here): whether the IM connection is up.
package com.tencent.qcloud.tim.uikit.utils;

public class NetWorkUtils {
    public static boolean sIMSDKConnected = false;
}
