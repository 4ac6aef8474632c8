/*
 * Play time update: buyPlayTime arrives as a string, while remainPlayTime is a long and playType
 * an int, all exposed through getters only.
 */
package com.obleza.liveroom.room.bean;

public class PlayTimeUpdateInfo {
    public String buyPlayTime;
    public long remainPlayTime;
    public int playType;

    public String getBuyPlayTime() {
        return buyPlayTime;
    }

    public long getRemainPlayTime() {
        return remainPlayTime;
    }

    public int getPlayType() {
        return playType;
    }
}
