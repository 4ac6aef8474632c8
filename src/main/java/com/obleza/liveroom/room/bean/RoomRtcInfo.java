/*
 * Holds a channel id and a token string and round-trips them through a Parcel.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomRtcInfo implements Parcelable
{
    public String channelId;

    public String token;

    public RoomRtcInfo()
    {
    }

    /**
     * Reads channelId then token, the order writeToParcel uses; either may be null, since
     * writeString accepts null and readString returns it.
     */
    public RoomRtcInfo(Parcel in)
    {
        channelId = in.readString();
        token = in.readString();
    }

    public static final Creator<RoomRtcInfo> CREATOR = new Creator<RoomRtcInfo>()
    {
        @Override
        public RoomRtcInfo createFromParcel(Parcel in)
        {
            return new RoomRtcInfo(in);
        }

        @Override
        public RoomRtcInfo[] newArray(int size)
        {
            return new RoomRtcInfo[size];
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
        // Swapping these two lines without changing the reader would exchange the id and token on
        // the receiving side.
        dest.writeString(channelId);
        dest.writeString(token);
    }
}
