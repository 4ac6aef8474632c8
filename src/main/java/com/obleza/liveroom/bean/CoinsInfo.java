/*
 * Carries a coin count as an int, unlike the long balance in AccountInfo.
 */
package com.obleza.liveroom.bean;

public class CoinsInfo {
    public int coins;


    public int getCoins() {
        return coins;
    }
}
