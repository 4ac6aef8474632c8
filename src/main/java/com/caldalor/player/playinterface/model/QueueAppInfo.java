/*
 * Plain mutable holder for one queued app's id, name, package name and an extra info string. Each
 * value is reachable both as a public field and through matching getters and setters, which store
 * and return values unchanged with no validation.
 */
package com.caldalor.player.playinterface.model;

public class QueueAppInfo {
    public String appId;
    public String appName;
    public String extraInfo;
    public String packageName;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
