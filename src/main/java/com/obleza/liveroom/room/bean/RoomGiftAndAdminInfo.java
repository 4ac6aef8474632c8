/*
 * Groups a host UserInfo, a gift summary and a list of admin UserInfo records, all plain mutable
 * fields with getters and setters.
 */
package com.obleza.liveroom.room.bean;

import java.util.List;

public class RoomGiftAndAdminInfo
{
    public UserInfo hostInfo;

    public RoomGiftInfo roomGiftInfo;

    public List<UserInfo> adminList;

    public List<UserInfo> getAdminList()
    {
        return adminList;
    }

    public UserInfo getHostInfo()
    {
        return hostInfo;
    }

    public RoomGiftInfo getRoomGiftInfo()
    {
        return roomGiftInfo;
    }

    public void setAdminList(List<UserInfo> adminList)
    {
        this.adminList = adminList;
    }

    public void setHostInfo(UserInfo hostInfo)
    {
        this.hostInfo = hostInfo;
    }

    public void setRoomGiftInfo(RoomGiftInfo roomGiftInfo)
    {
        this.roomGiftInfo = roomGiftInfo;
    }

    /**
     * Non-static inner class: creating one outside the outer class needs an outer instance, as in
     * outer.new RoomGiftInfo(), and each one keeps a reference to that outer object.
     */
    public class RoomGiftInfo
    {
        public List<GiftWallInfo.GiftListBean> giftList;

        /**
         * Stored separately from giftList; nothing here keeps it equal to the list's size.
         */
        public int totalNum;

        public List<GiftWallInfo.GiftListBean> getGiftList()
        {
            return giftList;
        }

        public int getTotalNum()
        {
            return totalNum;
        }

        public void setGiftList(List<GiftWallInfo.GiftListBean> giftList)
        {
            this.giftList = giftList;
        }

        public void setTotalNum(int totalNum)
        {
            this.totalNum = totalNum;
        }
    }
}
