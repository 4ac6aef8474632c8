/*
 * Models one line of the room's public screen: an int type code from the TYPE_ constants, optional
 * sender and target users, optional text, and a generic payload of type T. Each constructor fills
 * a different subset of fields and leaves the rest null, so readers must check which of fromUser,
 * toUser, content and data a given row carries. Nothing here validates type; any int passes
 * through the constructors and setType.
 */
package com.obleza.liveroom.room.bean;

/**
 * @ClassName PublicScreenInfo
 * @Description 公屏消息行
 */
public class PublicScreenInfo<T>
{
    /**
     * 全局消息
     */
    public static final int TYPE_GLOBAL_NOTICE = 0x0a;

    /**
     * 房间通知消息
     */
    public static final int TYPE_ROOM_NOTICE = 0x14;

    /**
     * 发言消息
     */
    public static final int TYPE_CHAT = 0x1e;

    /**
     * 设置麦上表情
     */
    public static final int TYPE_MIC_EMOJI = 0x1f;

    /**
     * 发送礼物
     */
    public static final int TYPE_SEND_GIFT = 0x20;

    /**
     * 给所有麦上用户赠送礼物
     */
    public static final int TYPE_SEND_ALL_GIFT = 0x21;

    /**
     * 邀请用户进房通知
     */
    public static final int TYPE_WELCOME = 0x32;

    /**
     * 房间内用户进房
     */
    public static final int TYPE_OPT_USER_ENTER = 0x28;

    /**
     * 设置房间管理员
     */
    public static final int TYPE_OPT_USER_SET_ADMIN = 0x29;

    /**
     * 取消房间管理员
     */
    public static final int TYPE_OPT_USER_CANCEL_ADMIN = 0x2a;

    /**
     * 设置禁言通知
     */
    public static final int TYPE_OPT_USER_SET_UNABLE_CHAT = 0x2b;

    /**
     * 取消禁言通知
     */
    public static final int TYPE_OPT_USER_CANCEL_UNABLE_CHAT = 0x2c;

    /**
     * 踢出房间通知
     */
    public static final int TYPE_OPT_USER_KICKED_OUT = 0x2d;

    /**
     * 选手下麦
     */
    public static final int TYPE_OPT_USER_DOWN_MIC_SEAT = 0x2e;

    /**
     * 房主设置全部禁麦
     */
    public static final int TYPE_OPT_ROOM_LOCK_ALL_MIC_SEAT = 0x46;

    /**
     * 房主设置全部解麦
     */
    public static final int TYPE_OPT_ROOM_UNLOCK_ALL_MIC_SEAT = 0x47;

    /**
     * 房主设置全部关闭麦
     */
    public static final int TYPE_OPT_ROOM_CLOSE_ALL_MIC_SEAT = 0x48;

    /**
     * 房主设置全部打开麦
     */
    public static final int TYPE_OPT_ROOM_OPEN_ALL_MIC_SEAT = 0x49;

    /**
     * 房主关闭视频麦
     */
    public static final int TYPE_OPT_ROOM_CLOSE_VIDEO_MIC_SEAT = 0x4a;

    /**
     * 房主打开视频麦
     */
    public static final int TYPE_OPT_ROOM_OPEN_VIDEO_MIC_SEAT = 0x4b;

    /**
     * 房主打开礼物墙
     */
    public static final int TYPE_OPT_ROOM_OPEN_GIFT_COUNTER = 0x4c;

    /**
     * 房主关闭礼物墙
     */
    public static final int TYPE_OPT_ROOM_CLOSE_GIFT_COUNTER = 0x4d;

    /**
     * 房主开启礼物墙自动关闭
     */
    public static final int TYPE_OPT_ROOM_AUTO_CLOSE_GIFT_COUNTER = 0x4e;

    /**
     * 房主设置玩法变更
     */
    public static final int TYPE_OPT_ROOM_MOVIE = 0x3d;

    /**
     * 开始播放
     */
    public static final int TYPE_OPT_ROOM_PLAY = 0x3e;

    /**
     * 房主设置开启公屏
     */
    public static final int TYPE_OPT_ROOM_OPEN_PUBLIC_SCREEN = 0x4f;

    /**
     * 购买游玩次数成功
     */
    public static final int TYPE_BUY_PLAY_TIME = 0x50;

    /**
     * 房主设置普通语音聊天
     */
    public static final int TYPE_OPT_ROOM_CHAT = 0x3c;

    /**
     * Holds one of the TYPE_ codes, which are grouped but not contiguous: TYPE_CHAT is 0x1e (30),
     * and TYPE_OPT_ROOM_CHAT is 0x3c (60), just below TYPE_OPT_ROOM_MOVIE at 0x3d, though it is
     * declared last.
     */
    public int type;

    /**
     * Generic payload that no constructor sets, so it stays null until setData is called or the
     * public field is assigned.
     */
    public T data;

    public UserInfo fromUser;

    public UserInfo toUser;

    public String content;

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants, and every reference field null.
     */
    public PublicScreenInfo()
    {
    }

    public PublicScreenInfo(int type)
    {
        this.type = type;
    }

    /**
     * Text-only row; fromUser, toUser and data stay null.
     */
    public PublicScreenInfo(int type, String content)
    {
        this.type = type;
        this.content = content;
    }

    /**
     * Text with a sender; toUser and data stay null.
     */
    public PublicScreenInfo(int type, String content, UserInfo fromUser)
    {
        this.type = type;
        this.content = content;
        this.fromUser = fromUser;
    }

    /**
     * Row that names two users, with content and data left null.
     */
    public PublicScreenInfo(int type, UserInfo fromUser, UserInfo toUser)
    {
        this.type = type;
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    public String getContent()
    {
        return content;
    }

    public T getData()
    {
        return data;
    }

    public UserInfo getFromUser()
    {
        return fromUser;
    }

    public UserInfo getToUser()
    {
        return toUser;
    }

    public int getType()
    {
        return type;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    public void setFromUser(UserInfo fromUser)
    {
        this.fromUser = fromUser;
    }

    public void setToUser(UserInfo toUser)
    {
        this.toUser = toUser;
    }

    /**
     * Changing type does not clear fields that were filled for the old type.
     */
    public void setType(int type)
    {
        this.type = type;
    }
}
