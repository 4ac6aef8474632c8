/*
 * Shared string keys, plus the default avatar URL used when a user gives no icon.
 */
package com.tencent.qcloud.tim.utils;

public class Constants {
    public static final String CHAT_INFO = "chatInfo";
    public static final String USERINFO = "userInfo";
    public static final String ICON_URL = "icon_url";
    public static final String DEFAULT_USER_ICON = "http://cdn.example/files/default_icon.png";

}
