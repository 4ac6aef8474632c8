/*
 * One gift transaction: the gift id, name and icon, how many were sent, the send time as text, and
 * the sending and receiving users as room UserInfo objects. GiftRecordListPage groups these
 * records into pages. Two small nested user summaries sit alongside with their own getters and
 * setters.
 */
package com.obleza.liveroom.bean;

import com.obleza.liveroom.room.bean.UserInfo;

public class GiftRecordInfo {

    public String giftIcon;
    public int giftId;
    public String giftName;
    /**
     * A count of the gift kept apart from giftId, so one record can cover several units of the
     * same gift.
     */
    public int giftNum;
    public UserInfo receiveUser;
    /**
     * Kept as a String, so this class does no date parsing. Ordering records by time needs the
     * caller to parse the value.
     */
    public String sendTime;
    public UserInfo sendUser;

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public UserInfo getReceiveUser() {
        return receiveUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public UserInfo getSendUser() {
        return sendUser;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setReceiveUser(UserInfo receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUser(UserInfo sendUser) {
        this.sendUser = sendUser;
    }

    /**
     * A sender summary with an icon, an int id and a nickname.
     */
    public static class SendUserInfo {
        public String icon;
        public int id;
        public String nickName;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * A receiver summary with an int id and a nickname only; unlike SendUserInfo it carries no
     * icon.
     */
    public static class ReceiveUserInfo {
        public int id;
        public String nickName;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
