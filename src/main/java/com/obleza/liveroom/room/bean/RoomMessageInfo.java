/*
 * Carries a command string, a tag, a sender and a raw Gson JsonElement payload whose shape is left
 * for the reader to interpret.
 */
package com.obleza.liveroom.room.bean;

import com.google.gson.JsonElement;

public class RoomMessageInfo
{
    public String cmd;

    public String tag;

    public UserInfo fromUser;

    public JsonElement data;

    /**
     * fromUser is not a parameter and stays null unless it is assigned afterwards.
     */
    public RoomMessageInfo(String cmd, String tag, JsonElement data)
    {
        this.cmd = cmd;
        this.tag = tag;
        this.data = data;
    }

    public String getCmd()
    {
        return cmd;
    }

    public JsonElement getData()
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
