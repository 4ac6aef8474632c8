/*
 * Describes one card: an id, a title, an integer type and the list of rooms shown on it, all read
 * through plain getters.
 */
package com.obleza.liveroom.bean;

import java.util.List;

public class CardInfo {
    public String id;
    public String title;
    public int type;

    public List<CardRoomInfo> roomList;

    public String getId() {
        return id;
    }

    public List<CardRoomInfo> getRoomList() {
        return roomList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
