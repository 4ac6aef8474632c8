/*
 * Names the events posted on the shared EventBus as string constants. The download and unzip tasks
 * post the first three, with a pipe-separated progress payload or the game id.
 */
package app.game.event;

/**
 * As interface fields, these constants are implicitly public, static and final.
 */
public interface GameEvents {

    /**
     * 游戏下载进度
     */
    String gameDownloadProgress = "ON_GAME_DOWN_LOAD_PROGRESS";

    /**
     * 游戏解压缩进度
     */
    String gameUnzipProgress = "ON_GAME_UNZIP_PROGRESS";

    /**
     * 游戏解压缩完成
     */
    String gameUnzipFinish = "ON_GAME_UNZIP_FINISH";

    /**
     * 麦位变化
     */
    String micSeatChange = "ON_MIC_SEAT_CHANGE";

    /**
     * 管理其他角色
     */
    String manageOthersRole = "ON_MANAGE_OTHERS_ROLE";

    /**
     * 自己的角色改变
     */
    String selfRoleChange = "ON_SELF_ROLE_CHANGE";

    /**
     * 下麦时检查是否在游戏中
     */
    String checkInGameWhenDownMicSeat = "ON_CHECK_IN_GAME_WHEN_DOWN_MIC_SEAT";

    /**
     * 退出房间时检查是否在游戏中
     */
    String checkInGameWhenQuitRoom = "ON_CHECK_IN_GAME_WHEN_QUIT_ROOM";

    /**
     * 公屏适配器刷新
     */
    String publicScreenAdapterRefresh = "ON_PUBLIC_SCREEN_ADAPTER_REFRESH";

    /**
     * 未读消息个数更新
     */
    String unreadMessageCountUpdate = "ON_UNREAD_MESSAGE_COUNT_UPDATE";

    /**
     * 房间内私聊关闭
     */
    String roomChatConversationClose = "ON_ROOM_CHAT_CONVERSATION_CLOSE";
}
