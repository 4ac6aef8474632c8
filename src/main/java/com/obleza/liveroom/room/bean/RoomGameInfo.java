/*
 * Couples a game session string with a PlayGameInfo and carries both through a Parcel.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomGameInfo implements Parcelable
{
    public String gameSession;

    public PlayGameInfo game;

    /**
     * The only constructor, so Java code can create instances only from a Parcel; game comes back
     * null when null was written.
     */
    public RoomGameInfo(Parcel in)
    {
        gameSession = in.readString();
        game = in.readParcelable(PlayGameInfo.class.getClassLoader());
    }

    public PlayGameInfo getGame()
    {
        return game;
    }

    public String getGameSession()
    {
        return gameSession;
    }

    public static final Creator<RoomGameInfo> CREATOR = new Creator<RoomGameInfo>()
    {
        @Override
        public RoomGameInfo createFromParcel(Parcel in)
        {
            return new RoomGameInfo(in);
        }

        @Override
        public RoomGameInfo[] newArray(int size)
        {
            return new RoomGameInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must match the Parcel constructor: the session string first, then the nested game.
        dest.writeString(gameSession);
        dest.writeParcelable(game, flags);
    }
}
