/*
 * Describes one room by session id, wsUrl string, a favourite flag and nested RoomAttributesInfo,
 * and round-trips them through a Parcel in that order.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomInfo implements Parcelable
{
    public String sessionId;

    public String wsUrl;

    public boolean isFavor;

    public RoomAttributesInfo attributes;

    public RoomInfo()
    {
    }

    /**
     * Reads in writeToParcel's order; attributes comes back null if null was written.
     */
    public RoomInfo(Parcel in)
    {
        sessionId = in.readString();
        wsUrl = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isFavor = in.readByte() != 0;
        attributes = in.readParcelable(RoomAttributesInfo.class.getClassLoader());
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>()
    {
        @Override
        public RoomInfo createFromParcel(Parcel in)
        {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size)
        {
            return new RoomInfo[size];
        }
    };

    public RoomAttributesInfo getAttributes()
    {
        return attributes;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getWsUrl()
    {
        return wsUrl;
    }

    public boolean isFavor()
    {
        return isFavor;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(sessionId);
        dest.writeString(wsUrl);
        // The boolean travels as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte)(isFavor ? 1 : 0));
        dest.writeParcelable(attributes, flags);
    }
}
