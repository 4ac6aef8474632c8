/*
 * Flattens a gift event into plain values: gift icon, name and count, sender and receiver names as
 * strings rather than UserInfo objects, and the isAllMicSeat flag.
 */
package com.obleza.liveroom.room.bean;

public class SendGiftNoticeInfo
{
    public String giftIcon;

    public String giftName;

    /**
     * Primitive int that stays 0 until setGiftNum is called.
     */
    public int giftNum;

    public String receiveUserName;

    public String sendUserName;

    /**
     * The field and its getter share the name isAllMicSeat, while the setter is setAllMicSeat; as
     * a primitive it defaults to false.
     */
    public boolean isAllMicSeat;

    public String getGiftIcon()
    {
        return giftIcon;
    }

    public String getGiftName()
    {
        return giftName;
    }

    public int getGiftNum()
    {
        return giftNum;
    }

    public String getReceiveUserName()
    {
        return receiveUserName;
    }

    public String getSendUserName()
    {
        return sendUserName;
    }

    public boolean isAllMicSeat()
    {
        return isAllMicSeat;
    }

    public void setAllMicSeat(boolean allMicSeat)
    {
        isAllMicSeat = allMicSeat;
    }

    public void setGiftIcon(String giftIcon)
    {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName)
    {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum)
    {
        this.giftNum = giftNum;
    }

    public void setReceiveUserName(String receiveUserName)
    {
        this.receiveUserName = receiveUserName;
    }

    public void setSendUserName(String sendUserName)
    {
        this.sendUserName = sendUserName;
    }
}
