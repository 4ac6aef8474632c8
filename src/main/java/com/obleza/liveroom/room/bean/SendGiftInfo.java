/*
 * Describes a gift being sent: its type, id, name, icon and url strings, a count, two frame
 * numbers and the receiving users. Only sendGiftNoticeInfo has a setter; every other field is read
 * through getters or the public fields.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

public class SendGiftInfo
{
    public int giftType;

    public String icon;

    public int id;

    public String name;

    public int num;

    public int numInAnimFrame;

    public int numOutAnimFrame;

    /**
     * The getter hands out this same list, so changes made by callers show up here.
     */
    public List<UserInfo> receiveUserList;

    public String url;

    public SendGiftNoticeInfo sendGiftNoticeInfo;

    public int getGiftType()
    {
        return giftType;
    }

    public String getIcon()
    {
        return icon;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getNum()
    {
        return num;
    }

    public int getNumInAnimFrame()
    {
        return numInAnimFrame;
    }

    public int getNumOutAnimFrame()
    {
        return numOutAnimFrame;
    }

    public List<UserInfo> getReceiveUserList()
    {
        return receiveUserList;
    }

    public SendGiftNoticeInfo getSendGiftNoticeInfo()
    {
        return sendGiftNoticeInfo;
    }

    public String getUrl()
    {
        return url;
    }

    public void setSendGiftNoticeInfo(SendGiftNoticeInfo sendGiftNoticeInfo)
    {
        this.sendGiftNoticeInfo = sendGiftNoticeInfo;
    }
}
