/*
 * Mutable record of an id, a name, an online time held as a long, a pad code and a package name.
 * Each field has a getter and a setter, and no setter checks the value it stores.
 */
package com.obleza.liveroom.room.bean;

public class PlayZennoRioInfo {
    public int id;
    public String name;
    public long onlineTime;
    public String padCode;
    public String packageName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPadCode() {
        return padCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }
}
