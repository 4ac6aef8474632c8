/*
 * Carries two long counters, the remaining play time and the remaining coins, each read through a
 * getter.
 */
package com.obleza.liveroom.bean;

public class PlayTimeBuyResultInfo {
    public long remainPlayTime;
    public long remainCoins;


    public long getRemainCoins() {
        return remainCoins;
    }

    public long getRemainPlayTime() {
        return remainPlayTime;
    }
}
