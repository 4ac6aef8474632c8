// Stand-in for Umeng share's settings (com.umeng.socialize, not available here): no platform can
// sign in here, so there is nothing for the settings to change.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
