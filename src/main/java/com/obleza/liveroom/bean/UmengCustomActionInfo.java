package com.obleza.liveroom.bean;

/**
 * The "custom" JSON of a push: type 1 open the app, 2 a web page (title, url), 3 a room
 * (roomID, password).
 */
public class UmengCustomActionInfo {
    public int type;
    public String title;
    public String url;
    public String roomID;
    public String password;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getPassword() {
        return password;
    }
}
