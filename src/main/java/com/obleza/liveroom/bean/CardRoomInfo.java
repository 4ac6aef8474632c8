/*
 * Describes one room entry inside a card: the room's id, name and icon, the host's id, icon, name
 * and sex, a lock flag, a play type and an online count. Only cardId and cardPosition have
 * setters, so those two can be filled in after the object exists. All other fields are read
 * through getters.
 */
package com.obleza.liveroom.bean;

public class CardRoomInfo {

    public String id;
    public String name;
    public String icon;
    public String hostId;
    public String hostIcon;
    public String hostName;
    public int hostSex;
    public boolean isLock;
    public int playType;
    public int onlineUsers;
    public String cardId;
    public String cardPosition;


    public String getCardId() {
        return cardId;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public String getHostIcon() {
        return hostIcon;
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public int getHostSex() {
        return hostSex;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * Exposes the isLock field under the usual boolean getter name, so the field and the method
     * share one name.
     */
    public boolean isLock() {
        return isLock;
    }

    public String getName() {
        return name;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }

    public int getPlayType() {
        return playType;
    }

    /**
     * The stored value is returned unchanged by getCardId; nothing here checks it against a
     * CardInfo id.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }
}
