/*
 * Read-only holder pairing a background's display name with its url.
 */
package com.obleza.liveroom.room.bean;

/**
 * A room background of room/backgroundList.
 */
public class RoomBackgroundInfo {
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
