/*
 * Holds one real-name answer in public fields; getters return them unchanged, with no format
 * checks on phone or card numbers.
 */
package com.obleza.liveroom.bean;

/**
 * Answer of realNameInfo.
 */
public class RealNameInfo {
    public String name;
    public String phoneNumber;
    public String cardNumber;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
