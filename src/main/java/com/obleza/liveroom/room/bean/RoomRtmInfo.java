/*
 * Same shape as RoomRtcInfo: a channel id and a token string, parcelled as a pair.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomRtmInfo implements Parcelable
{
    public String channelId;

    public String token;

    public RoomRtmInfo()
    {
    }

    /**
     * Order is channelId then token, mirroring writeToParcel; both values come back null if null
     * was written.
     */
    public RoomRtmInfo(Parcel in)
    {
        channelId = in.readString();
        token = in.readString();
    }

    public static final Creator<RoomRtmInfo> CREATOR = new Creator<RoomRtmInfo>()
    {
        @Override
        public RoomRtmInfo createFromParcel(Parcel in)
        {
            return new RoomRtmInfo(in);
        }

        @Override
        public RoomRtmInfo[] newArray(int size)
        {
            return new RoomRtmInfo[size];
        }
    };

    public String getChannelId()
    {
        return channelId;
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
        // Both fields are strings, so a reordering here would not fail at read time; it would just
        // swap the values.
        dest.writeString(channelId);
        dest.writeString(token);
    }
}
