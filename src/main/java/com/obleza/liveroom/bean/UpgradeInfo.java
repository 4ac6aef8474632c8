package com.obleza.liveroom.bean;

/**
 * Answer of POST upgrade; null data means the app is up to date.
 */
public class UpgradeInfo {
    /** 0 optional, 1 forced. */
    public int type;
    public String versionName;
    /** Release notes as HTML. */
    public String content;
    /** Where UpgradeManager downloads the APK from. */
    public String downloadUrl;

    public int getType() {
        return type;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
