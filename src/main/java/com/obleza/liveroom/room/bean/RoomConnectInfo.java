/*
 * Bundles room details, two channel descriptors keyed RTM and RTC in JSON, a notice string,
 * remaining play time, a play-times description and a RoomZennoRioInfo. Its SerializedName keys
 * show it is mapped to JSON through Gson. It also passes through Parcels, where the four nested
 * Parcelables are written with writeParcelable and read with readParcelable.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomConnectInfo implements Parcelable
{
    public RoomInfo room;

    /**
     * Gson reads and writes this field under the JSON key RTM instead of its Java name.
     */
    @SerializedName("RTM")
    public RoomRtmInfo roomRtm;

    /**
     * Same mapping, for the key RTC.
     */
    @SerializedName("RTC")
    public RoomRtcInfo roomRtc;

    public String globalNotice;

    /**
     * A long, so it is carried with writeLong and readLong; changing its type means changing both
     * sides.
     */
    public long remainPlayTime;

    public String playTimesDesc;

    public RoomZennoRioInfo zennoRio;

    public RoomConnectInfo()
    {
    }

    /**
     * Field order must match writeToParcel. Each nested object is read with its own class loader.
     * A null written with writeParcelable reads back as null, so room, roomRtm, roomRtc and
     * zennoRio may each be null.
     */
    public RoomConnectInfo(Parcel in)
    {
        room = in.readParcelable(RoomInfo.class.getClassLoader());
        roomRtm = in.readParcelable(RoomRtmInfo.class.getClassLoader());
        roomRtc = in.readParcelable(RoomRtcInfo.class.getClassLoader());
        globalNotice = in.readString();
        remainPlayTime = in.readLong();
        playTimesDesc = in.readString();
        zennoRio = in.readParcelable(RoomZennoRioInfo.class.getClassLoader());
    }

    public static final Creator<RoomConnectInfo> CREATOR = new Creator<RoomConnectInfo>()
    {
        @Override
        public RoomConnectInfo createFromParcel(Parcel in)
        {
            return new RoomConnectInfo(in);
        }

        @Override
        public RoomConnectInfo[] newArray(int size)
        {
            return new RoomConnectInfo[size];
        }
    };

    public RoomZennoRioInfo getZennoRio()
    {
        return zennoRio;
    }

    public String getGlobalNotice()
    {
        return globalNotice;
    }

    public String getPlayTimesDesc()
    {
        return playTimesDesc;
    }

    public long getRemainPlayTime()
    {
        return remainPlayTime;
    }

    public RoomInfo getRoom()
    {
        return room;
    }

    public RoomRtcInfo getRoomRtc()
    {
        return roomRtc;
    }

    public RoomRtmInfo getRoomRtm()
    {
        return roomRtm;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * writeParcelable stores each nested object's class name before its fields, which is why the
     * reader needs a class loader for each type; the strings and the long sit between them in
     * fixed order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(room, flags);
        dest.writeParcelable(roomRtm, flags);
        dest.writeParcelable(roomRtc, flags);
        dest.writeString(globalNotice);
        dest.writeLong(remainPlayTime);
        dest.writeString(playTimesDesc);
        dest.writeParcelable(zennoRio, flags);
    }
}
