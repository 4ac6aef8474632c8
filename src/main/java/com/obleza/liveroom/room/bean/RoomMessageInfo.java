package com.obleza.liveroom.room.bean;

import h.e.b.l_2;

public class RoomMessageInfo
{
    public String cmd;

    public String tag;

    /**
     * Not set by the constructor and has no setter. It stays null until assigned directly.
     */
    public UserInfo fromUser;

    public l_2 data;

    public RoomMessageInfo(String cmd, String tag, l_2 data)
    {
        this.cmd = cmd;
        this.tag = tag;
        this.data = data;
    }

    public String getCmd()
    {
        return cmd;
    }

    public l_2 getData()
    {
        return data;
    }

    public UserInfo getFromUser()
    {
        return fromUser;
    }

    public String getTag()
    {
        return tag;
    }
}
