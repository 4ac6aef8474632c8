// Stand-in for Umeng share's platform enum (com.umeng.socialize.bean, not available here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
