/*
 * Holds the result of a transaction query: the title, the order number, the pay time as a long,
 * the price as a double, the platform code and the coins remaining. It is Parcelable.
 * writeToParcel and the Parcel constructor handle the six fields in the same order, and CREATOR
 * rebuilds instances through that constructor. The Parcel constructor is the only one declared, so
 * there is no no-arg constructor.
 */
package com.obleza.liveroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易查询结果
 */
public class PayResultInfo implements Parcelable {
    public String title;
    public String orderNumber;
    public long payTime;
    /**
     * Stored as a double, so decimal amounts are subject to binary rounding; 0.1, for example, is
     * not represented exactly.
     */
    public double payPrice;
    public int payPlatform;
    public long remainCoins;


    /**
     * The reads must follow writeToParcel exactly: string, string, long, double, int, long.
     * Changing the order on one side only makes every later field read wrong bytes.
     */
    public PayResultInfo(Parcel in) {
        title = in.readString();
        orderNumber = in.readString();
        payTime = in.readLong();
        payPrice = in.readDouble();
        payPlatform = in.readInt();
        remainCoins = in.readLong();
    }

    public static final Creator<PayResultInfo> CREATOR = new Creator<PayResultInfo>() {
        @Override
        public PayResultInfo createFromParcel(Parcel in) {
            return new PayResultInfo(in);
        }

        @Override
        public PayResultInfo[] newArray(int size) {
            return new PayResultInfo[size];
        }
    };

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPayPlatform() {
        return payPlatform;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getRemainCoins() {
        return remainCoins;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(orderNumber);
        dest.writeLong(payTime);
        dest.writeDouble(payPrice);
        dest.writeInt(payPlatform);
        dest.writeLong(remainCoins);
    }
}
