/*
 * Holds a room's settings and moves them between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel are a pair that must list the same seventeen fields in the same
 * order. That order differs from declaration order, so type and playType travel near the end. The
 * four switches are nullable Boolean objects, exposed raw through getX and collapsed to
 * false-on-null through isX.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName RoomAttributesInfo
 * @Description 房间属性定义
 */
public class RoomAttributesInfo implements Parcelable
{
    /**
     * 默认房间
     */
    public static final int ROOM_TYPE_DEFAULT = 0;

    /**
     * 大厅房间
     */
    public static final int ROOM_TYPE_HALL = 1;

    /**
     * 自己的房间
     */
    public static final int ROOM_TYPE_SELF = 2;

    /**
     * 普通语音房
     */
    public static final int ROOM_PLAY_TYPE_CHAT = 1;

    /**
     * 游戏房
     */
    public static final int ROOM_PLAY_TYPE_GAME = 2;

    /**
     * 影视房
     */
    public static final int ROOM_PLAY_TYPE_MOVIE = 3;

    /**
     * 云游戏房
     */
    public static final int ROOM_PLAY_TYPE_CLOUD_GAME = 4;

    /**
     * Defaults to ROOM_TYPE_DEFAULT (0) for the no-arg constructor; the Parcel constructor
     * overwrites it. These constants share numbers with the playType constants, so 1 means
     * ROOM_TYPE_HALL here but ROOM_PLAY_TYPE_CHAT in playType.
     */
    public int type = ROOM_TYPE_DEFAULT;

    /**
     * Defaults to ROOM_PLAY_TYPE_CHAT (1); values 1 to 4 are the ROOM_PLAY_TYPE_ constants.
     */
    public int playType = ROOM_PLAY_TYPE_CHAT;

    public String icon;

    public String name;

    public String background;

    public String welcomeMsg;

    public String topic;

    public String password;

    public String topicDesc;

    public String notice;

    public int kickDurationTime;

    /**
     * Boxed, so it may be null as well as true or false; getLock returns the raw value and isLock
     * maps null to false.
     */
    public Boolean isLock;

    public Boolean enableQueueMicSeat;

    public Boolean enablePublicScreen;

    public Boolean enableVideoSeat;

    public String owner;

    public int maxUsers;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would misread every
     * later value, for instance by reading an int from where a string was written.
     */
    public RoomAttributesInfo(Parcel in)
    {
        icon = in.readString();
        name = in.readString();
        background = in.readString();
        welcomeMsg = in.readString();
        topic = in.readString();
        password = in.readString();
        topicDesc = in.readString();
        notice = in.readString();
        kickDurationTime = in.readInt();
        // readValue returns null when writeValue was given null, so these four may come back null.
        enableQueueMicSeat = (Boolean)in.readValue(Boolean.class.getClassLoader());
        enablePublicScreen = (Boolean)in.readValue(Boolean.class.getClassLoader());
        enableVideoSeat = (Boolean)in.readValue(Boolean.class.getClassLoader());
        isLock = (Boolean)in.readValue(Boolean.class.getClassLoader());
        playType = in.readInt();
        owner = in.readString();
        type = in.readInt();
        maxUsers = in.readInt();
    }

    /**
     * Keeps the field defaults above, with every string and switch null and kickDurationTime and
     * maxUsers at 0.
     */
    public RoomAttributesInfo()
    {
    }

    public String getBackground()
    {
        return background;
    }

    /**
     * Returns the raw Boolean, possibly null; unboxing it directly would throw
     * NullPointerException on null, which isEnablePublicScreen avoids.
     */
    public Boolean getEnablePublicScreen()
    {
        return enablePublicScreen;
    }

    public Boolean getEnableQueueMicSeat()
    {
        return enableQueueMicSeat;
    }

    public Boolean getEnableVideoSeat()
    {
        return enableVideoSeat;
    }

    public String getIcon()
    {
        return icon;
    }

    public int getKickDurationTime()
    {
        return kickDurationTime;
    }

    public Boolean getLock()
    {
        return isLock;
    }

    public int getMaxUsers()
    {
        return maxUsers;
    }

    public String getName()
    {
        return name;
    }

    public String getNotice()
    {
        return notice;
    }

    public String getOwner()
    {
        return owner;
    }

    public String getPassword()
    {
        return password;
    }

    public int getPlayType()
    {
        return playType;
    }

    public String getTopic()
    {
        return topic;
    }

    public String getTopicDesc()
    {
        return topicDesc;
    }

    public int getType()
    {
        return type;
    }

    public String getWelcomeMsg()
    {
        return welcomeMsg;
    }

    /**
     * Null and false both give false; only a stored true gives true.
     */
    public boolean isEnablePublicScreen()
    {
        return enablePublicScreen != null && enablePublicScreen;
    }

    public boolean isEnableQueueMicSeat()
    {
        return enableQueueMicSeat != null && enableQueueMicSeat;
    }

    public boolean isEnableVideoSeat()
    {
        return enableVideoSeat != null && enableVideoSeat;
    }

    public boolean isLock()
    {
        return isLock != null && isLock;
    }

    public void setBackground(String background)
    {
        this.background = background;
    }

    public void setEnablePublicScreen(Boolean enablePublicScreen)
    {
        this.enablePublicScreen = enablePublicScreen;
    }

    public void setEnableQueueMicSeat(Boolean enableQueueMicSeat)
    {
        this.enableQueueMicSeat = enableQueueMicSeat;
    }

    public void setEnableVideoSeat(Boolean enableVideoSeat)
    {
        this.enableVideoSeat = enableVideoSeat;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setKickDurationTime(int kickDurationTime)
    {
        this.kickDurationTime = kickDurationTime;
    }

    public void setLock(Boolean lock)
    {
        isLock = lock;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNotice(String notice)
    {
        this.notice = notice;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    public void setTopicDesc(String topicDesc)
    {
        this.topicDesc = topicDesc;
    }

    public void setWelcomeMsg(String welcomeMsg)
    {
        this.welcomeMsg = welcomeMsg;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays when unparcelling, and each object
     * is built by the Parcel constructor.
     */
    public static final Creator<RoomAttributesInfo> CREATOR = new Creator<RoomAttributesInfo>()
    {
        @Override
        public RoomAttributesInfo createFromParcel(Parcel in)
        {
            return new RoomAttributesInfo(in);
        }

        @Override
        public RoomAttributesInfo[] newArray(int size)
        {
            return new RoomAttributesInfo[size];
        }
    };

    /**
     * Zero declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the same seventeen values the Parcel constructor reads, in the same order; adding a
     * field means changing both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(background);
        dest.writeString(welcomeMsg);
        dest.writeString(topic);
        dest.writeString(password);
        dest.writeString(topicDesc);
        dest.writeString(notice);
        dest.writeInt(kickDurationTime);
        // writeValue tags each Boolean with its kind, which lets null survive the round trip.
        dest.writeValue(enableQueueMicSeat);
        dest.writeValue(enablePublicScreen);
        dest.writeValue(enableVideoSeat);
        dest.writeValue(isLock);
        dest.writeInt(playType);
        dest.writeString(owner);
        dest.writeInt(type);
        dest.writeInt(maxUsers);
    }
}
