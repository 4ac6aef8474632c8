/*
 * Pairs a full RoomAttributesInfo snapshot with an int version; neither field is set or checked
 * here.
 */
package com.obleza.liveroom.room.bean;

public class RoomAttributesUpdateInfo
{
    public RoomAttributesInfo roomAttributes;

    public int version;

    public RoomAttributesInfo getRoomAttributes()
    {
        return roomAttributes;
    }

    public int getVersion()
    {
        return version;
    }
}
