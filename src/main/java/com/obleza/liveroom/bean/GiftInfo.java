/*
 * Holds one gift entry in public fields; each getter returns its field unchanged, with no checks,
 * so unset values stay 0 or null.
 */
package com.obleza.liveroom.bean;

/**
 * A gift of room/giftList.
 */
public class GiftInfo {
    public int id;
    public String name;
    public int coins;
    public String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCoins() {
        return coins;
    }

    public String getIcon() {
        return icon;
    }
}
