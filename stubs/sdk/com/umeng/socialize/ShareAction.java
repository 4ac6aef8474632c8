// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not available here): no platform app
// is installed on this host (UMShareAPI.isInstall answers false), so share() has no app to hand the
// link to and opens nothing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public void share() {
    }
}
