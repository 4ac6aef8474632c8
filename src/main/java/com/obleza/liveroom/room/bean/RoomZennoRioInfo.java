/*
 * Holds a token, padCode, control address and port, and parcels them in that order as three
 * strings followed by one int.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomZennoRioInfo implements Parcelable
{
    public String token;

    public String padCode;

    public String controlIp;

    /**
     * Primitive int, so it reads as 0 when the source never set it.
     */
    public int controlPort;

    public RoomZennoRioInfo()
    {
    }

    /**
     * Must read three strings then one int, exactly as writeToParcel writes them; reading the int
     * earlier would consume bytes of the first string.
     */
    public RoomZennoRioInfo(Parcel in)
    {
        token = in.readString();
        padCode = in.readString();
        controlIp = in.readString();
        controlPort = in.readInt();
    }

    public static final Creator<RoomZennoRioInfo> CREATOR = new Creator<RoomZennoRioInfo>()
    {
        @Override
        public RoomZennoRioInfo createFromParcel(Parcel in)
        {
            return new RoomZennoRioInfo(in);
        }

        @Override
        public RoomZennoRioInfo[] newArray(int size)
        {
            return new RoomZennoRioInfo[size];
        }
    };

    public String getControlIp()
    {
        return controlIp;
    }

    public int getControlPort()
    {
        return controlPort;
    }

    public String getPadCode()
    {
        return padCode;
    }

    public String getToken()
    {
        return token;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order here is the contract with the Parcel constructor.
        dest.writeString(token);
        dest.writeString(padCode);
        dest.writeString(controlIp);
        dest.writeInt(controlPort);
    }
}
