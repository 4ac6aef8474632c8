/*
 * Declares the server endpoints as a Retrofit interface. Each method is a POST to a path relative
 * to the base URL that ApiClient.api() sets up, and returns a Call whose JSON is parsed by Gson
 * into ApiResult holding the typed payload, or ApiNoData when there is none. Arguments go out
 * either as form fields, in methods marked @FormUrlEncoded with @Field, or as a single object
 * serialised into the body with @Body; no method mixes the two. ApiCallback implements Callback
 * for exactly this ApiResult shape. Several methods share one path and differ only in which fields
 * they send, such as the room/modifyAttributes family; a boxed Boolean like the one in modifyLock
 * is left out of the form when null, while a primitive boolean is always sent as "true" or
 * "false". List endpoints page with an int index field.
 */
package com.obleza.liveroom.http;

import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.CardListPage;
import com.obleza.liveroom.bean.CardRoomInfo;
import com.obleza.liveroom.bean.CoinsInfo;
import com.obleza.liveroom.bean.ConfigInfo;
import com.obleza.liveroom.bean.GameListWithTabInfo;
import com.obleza.liveroom.bean.GiftInfo;
import com.obleza.liveroom.bean.GiftRecordListPage;
import com.obleza.liveroom.bean.IconUrlInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.bean.MicEmojiInfo;
import com.obleza.liveroom.bean.MovieListWithTabInfo;
import com.obleza.liveroom.bean.PayCommodityInfo;
import com.obleza.liveroom.bean.PayOrderInfo;
import com.obleza.liveroom.bean.PayResultInfo;
import com.obleza.liveroom.bean.PlayTimeBuyResultInfo;
import com.obleza.liveroom.bean.PlayTimeCommodityInfo;
import com.obleza.liveroom.bean.RealNameInfo;
import com.obleza.liveroom.bean.ReportReasonInfo;
import com.obleza.liveroom.bean.ShareInfo;
import com.obleza.liveroom.bean.UpgradeInfo;
import com.obleza.liveroom.bean.UserListPage;
import com.obleza.liveroom.http.body.BodyPositions;
import com.obleza.liveroom.http.body.BodyReport;
import com.obleza.liveroom.http.body.BodyReportUser;
import com.obleza.liveroom.http.body.BodySendGift;
import com.obleza.liveroom.room.bean.GamesInfo;
import com.obleza.liveroom.room.bean.GiftWallInfo;
import com.obleza.liveroom.room.bean.LoginResultInfo;
import com.obleza.liveroom.room.bean.MoviesInfo;
import com.obleza.liveroom.room.bean.RoomBackgroundInfo;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.RoomGameInfo;
import com.obleza.liveroom.room.bean.RoomGiftAndAdminInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务器接口
 */
public interface Api {
    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("otherLogin")
    Call<ApiResult<LoginInfo>> otherLogin(
            @Field("uid") String openId,
            @Field("icon") String headIconUrl,
            @Field("nickName") String nickName,
            @Field("sex") int sex,
            @Field("birthday") String birthday,
            @Field("type") String type);

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST("phoneLogin")
    Call<ApiResult<LoginInfo>> phoneLogin(
            @Field("phoneNumber") String phoneNumber,
            @Field("verifyCode") String verifyCode);

    /**
     * 登录
     */
    @POST("login")
    Call<ApiResult<LoginResultInfo>> login();

    /**
     * 账户信息
     */
    @POST("accountInfo")
    Call<ApiResult<AccountInfo>> accountInfo();

    /**
     * 手机登录验证码
     */
    @FormUrlEncoded
    @POST("phoneLoginVerifyCode")
    Call<ApiResult<ApiNoData>> phoneLoginVerifyCode(
            @Field("phoneNumber") String phoneNumber);

    /**
     * modifyUserSex, modifyUserNickName, modifyUserSignature and modifyUserInfo all post to the
     * same modifyUserInfo path. The single-field variants put only their own field in the form, so
     * modifyUserSex(1) sends just sex=1, with no nickName or signature. The server receives only
     * the field being changed.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Call<ApiResult<ApiNoData>> modifyUserSex(
            @Field("sex") int sex
    );

    @FormUrlEncoded
    @POST("modifyUserInfo")
    Call<ApiResult<ApiNoData>> modifyUserNickName(
            @Field("nickName") String nickName
    );

    /**
     * Only signature is posted. As with the nickname variant, a null argument is dropped from the
     * form instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Call<ApiResult<ApiNoData>> modifyUserSignature(
            @Field("signature") String signature
    );

    /**
     * Sends all three fields in one request. sex is a primitive int, so it is always included: a
     * call with sex 0 posts sex=0 and cannot leave it out. A null nickName or signature, by
     * contrast, is omitted from the form. A caller changing only the name must therefore still
     * pass the sex value it wants kept.
     */
    @FormUrlEncoded
    @POST("modifyUserInfo")
    Call<ApiResult<ApiNoData>> modifyUserInfo(
            @Field("nickName") String nickName,
            @Field("sex") int sex,
            @Field("signature") String signature
    );

    /**
     * 创建房间
     */
    @FormUrlEncoded
    @POST("room/create")
    Call<ApiResult<RoomConnectInfo>> createRoom(
            @Field("name") String roomName,
            @Field("icon") String roomIcon,
            @Field("isLock") boolean lock,
            @Field("password") String password,
            @Field("topic") String city
    );

    /**
     * 修改房间属性 - 名称
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyName(
            @Field("name") String name
    );

    /**
     * 修改房间属性 - 背景
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyBackground(
            @Field("background") String background
    );

    /**
     * 修改房间属性 - 欢迎语
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyWelcomeMsg(
            @Field("welcomeMsg") String welcomeMsg
    );

    /**
     * 修改房间属性 - 锁定
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyLock(
            @Field("isLock") Boolean isLock
    );

    /**
     * 修改房间属性 - 密码
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyPassword(
            @Field("password") String password
    );

    /**
     * 修改房间属性 - 密码&锁定
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> setPasswordAndLock(
            @Field("password") String password,
            @Field("isLock") boolean lock
    );

    /**
     * 修改房间属性 - 视频连麦
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyVideoSeat(
            @Field("enableVideoSeat") boolean enableVideoSeat
    );

    /**
     * 修改房间属性 - 公屏
     */
    @FormUrlEncoded
    @POST("room/modifyAttributes")
    Call<ApiResult<ApiNoData>> modifyPublicScreen(
            @Field("enablePublicScreen") boolean enablePublicScreen
    );

    /**
     * 上传房间图标
     */
    @FormUrlEncoded
    @POST("room/uploadRoomIcon")
    Call<ApiResult<IconUrlInfo>> uploadRoomIcon(
            @Field("id") String id,
            @Field(encoded = false, value = "icon") String newPhotoPath
    );

    /**
     * 上传个人头像
     */
    @FormUrlEncoded
    @POST("uploadUserIcon")
    Call<ApiResult<IconUrlInfo>> uploadUserIcon(
            @Field(encoded = false, value = "icon") String newPhotoPath
    );

    /**
     * 进入房间
     */
    @FormUrlEncoded
    @POST("room/enter")
    Call<ApiResult<RoomConnectInfo>> enterRoom(
            @Field("id") String roomId,
            @Field("password") String password
    );

    /**
     * 房间礼物与管理人员
     */
    @FormUrlEncoded
    @POST("room/roomInfo")
    Call<ApiResult<RoomGiftAndAdminInfo>> roomInfo(
            @Field("roomId") String roomId
    );

    /**
     * 房间游戏信息
     */
    @POST("room/gameInfos")
    Call<ApiResult<RoomGameInfo>> gameInfos();

    /**
     * 房间对应游戏-H5
     */
    @FormUrlEncoded
    @POST("room/h5GameList")
    Call<ApiResult<GamesInfo>> h5GameList(
            @Field("index") int index
    );

    /**
     * 房间对应游戏-云游戏&互动游戏
     */
    @FormUrlEncoded
    @POST("room/gameListWithTab")
    Call<ApiResult<GameListWithTabInfo>> gameListWithTab(
            @Field("index") int index,
            @Field("tab") String gameTabKeys
    );

    /**
     * 房间对应视频片源
     */
    @FormUrlEncoded
    @POST("room/movieList")
    Call<ApiResult<MoviesInfo>> movieList(
            @Field("index") int index
    );

    /**
     * 房间对应视频片源
     */
    @FormUrlEncoded
    @POST("room/movieListWithTab")
    Call<ApiResult<MovieListWithTabInfo>> movieListWithTab(
            @Field("index") int index,
            @Field("tab") String videoTabKeys
    );

    /**
     * 房间礼物列表
     */
    @POST("room/giftList")
    Call<ApiResult<List<GiftInfo>>> giftList();

    /**
     * 房间麦位表情列表
     */
    @POST("room/micEmojiList")
    Call<ApiResult<List<MicEmojiInfo>>> micEmojiList();

    /**
     * 房间详情分享信息
     */
    @FormUrlEncoded
    @POST("room/shareInfo")
    Call<ApiResult<ShareInfo>> shareInfo(
            @Field("roomId") String roomId
    );

    /**
     * 房间礼物记录
     */
    @FormUrlEncoded
    @POST("room/giftRecord")
    Call<ApiResult<GiftRecordListPage>> giftRecord(
            @Field("index") int index
    );

    /**
     * 房间礼物记录 - 我
     */
    @FormUrlEncoded
    @POST("room/giftRecord")
    Call<ApiResult<GiftRecordListPage>> giftRecordMe(
            @Field("index") int index,
            @Field("receiveId") int userId
    );

    /**
     * 禁言列表
     */
    @FormUrlEncoded
    @POST("room/disableUserChatList")
    Call<ApiResult<List<UserInfo>>> disableUserChatList(
            @Field("roomId") String roomId
    );

    /**
     * 打开礼物计数器
     */
    @POST("room/openGiftCounter")
    Call<ApiResult<ApiNoData>> openGiftCounter();

    /**
     * 关闭礼物计数器
     */
    @POST("room/closeGiftCounter")
    Call<ApiResult<ApiNoData>> closeGiftCounter();

    /**
     * 设置房间聊天
     */
    @POST("room/setPlayChat")
    Call<ApiResult<ApiNoData>> setPlayChat();

    /**
     * H5游戏
     */
    @FormUrlEncoded
    @POST("room/setPlayGame")
    Call<ApiResult<ApiNoData>> setPlayGame(
            @Field("id") int gameId
    );

    /**
     * 云游戏
     */
    @FormUrlEncoded
    @POST("room/setPlayZennoRio")
    Call<ApiResult<ApiNoData>> setPlayZennoRio(
            @Field("id") int gameId
    );

    /**
     * 设置房间视频
     */
    @FormUrlEncoded
    @POST("room/setPlayVideo")
    Call<ApiResult<ApiNoData>> setPlayVideo(
            @Field("id") int videoId
    );

    /**
     * 设置房间管理
     */
    @FormUrlEncoded
    @POST("room/addAdmin")
    Call<ApiResult<ApiNoData>> addAdmin(
            @Field("roomId") String roomId,
            @Field("userId") int userId
    );

    /**
     * 取消设置房间管理
     */
    @FormUrlEncoded
    @POST("room/removeAdmin")
    Call<ApiResult<ApiNoData>> removeAdmin(
            @Field("roomId") String roomId,
            @Field("userId") int userId
    );

    /**
     * 房间禁言
     */
    @FormUrlEncoded
    @POST("room/disableUserChat")
    Call<ApiResult<ApiNoData>> disableUserChat(
            @Field("userId") int userId
    );

    /**
     * 取消禁言
     */
    @FormUrlEncoded
    @POST("room/enableUserChat")
    Call<ApiResult<ApiNoData>> enableUserChat(
            @Field("userId") int userId
    );

    /**
     * 麦上赠送礼物
     */
    @POST("room/sendGift")
    Call<ApiResult<CoinsInfo>> sendGift(
            @Body BodySendGift body
    );

    /**
     * 锁定麦位
     */
    @POST("room/lockMicSeat")
    Call<ApiResult<ApiNoData>> lockMicSeat(
            @Body BodyPositions body
    );

    /**
     * 解锁麦位
     */
    @POST("room/unlockMicSeat")
    Call<ApiResult<ApiNoData>> unlockMicSeat(
            @Body BodyPositions body
    );

    /**
     * 关闭麦位
     */
    @POST("room/closeMicSeat")
    Call<ApiResult<ApiNoData>> closeMicSeat(
            @Body BodyPositions body
    );

    /**
     * 打开麦位
     */
    @POST("room/openMicSeat")
    Call<ApiResult<ApiNoData>> openMicSeat(
            @Body BodyPositions body
    );

    /**
     * 礼物墙
     */
    @POST("giftWall")
    Call<ApiResult<GiftWallInfo>> giftWall();

    /**
     * 举报用户
     */
    @POST("reportUser")
    Call<ApiResult<ApiNoData>> reportUser(
            @Body BodyReportUser body
    );

    /**
     * 举报房间
     */
    @POST("reportRoom")
    Call<ApiResult<ApiNoData>> reportRoom(
            @Body BodyReport body
    );

    /**
     * 举报原因列表
     */
    @FormUrlEncoded
    @POST("reportReasonList")
    Call<ApiResult<List<ReportReasonInfo>>> reportReasonList(
            @Field("type") String type
    );

    /**
     * 检测认证信息
     */
    @FormUrlEncoded
    @POST("checkRealName")
    Call<ApiResult<ApiNoData>> checkRealName(
            @Field("realName") String realName,
            @Field("cardNumber") String cardNumber
    );

    /**
     * 绑定手机验证码
     */
    @FormUrlEncoded
    @POST("bindPhoneVerifyCode")
    Call<ApiResult<ApiNoData>> bindPhoneVerifyCode(
            @Field("phoneNumber") String phoneNumber
    );

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("bindPhone")
    Call<ApiResult<ApiNoData>> bindPhone(
            @Field("phoneNumber") String phoneNumber,
            @Field("verifyCode") String verifyCode
    );

    /**
     * 实名认证信息
     */
    @POST("realNameInfo")
    Call<ApiResult<RealNameInfo>> realNameInfo();

    /**
     * 版本升级信息
     */
    @POST("upgrade")
    Call<ApiResult<UpgradeInfo>> upgrade();

    /**
     * Takes no arguments and is not form-encoded, so the POST carries an empty body. The reply has
     * no payload, so only the status inside ApiResult tells the caller whether it succeeded.
     */
    @POST("newbeeMsg")
    Call<ApiResult<ApiNoData>> newbeeMsg();

    /**
     * 推荐房间列表
     */
    @FormUrlEncoded
    @POST("roomList")
    Call<ApiResult<CardListPage>> roomList(
            @Field("index") int index
    );

    /**
     * 近期房间列表
     */
    @FormUrlEncoded
    @POST("recentRoomList")
    Call<ApiResult<CardListPage>> recentRoomList(
            @Field("index") int index
    );

    /**
     * 收藏房间列表
     */
    @FormUrlEncoded
    @POST("collectRoomList")
    Call<ApiResult<CardListPage>> collectRoomList(
            @Field("index") int index
    );

    /**
     * 我的房间
     */
    @POST("myRoom")
    Call<ApiResult<CardRoomInfo>> myRoom();

    /**
     * 管理的房间列表
     */
    @FormUrlEncoded
    @POST("manageRoomList")
    Call<ApiResult<CardListPage>> manageRoomList(
            @Field("index") int index
    );

    /**
     * 搜索房间
     */
    @FormUrlEncoded
    @POST("searchRoom")
    Call<ApiResult<CardListPage>> searchRoom(
            @Field("keyword") String keyword,
            @Field("index") int index
    );

    /**
     * 搜索玩伴
     */
    @FormUrlEncoded
    @POST("searchUser")
    Call<ApiResult<UserListPage>> searchUser(
            @Field("keyword") String keyword,
            @Field("index") int index
    );

    /**
     * 收藏房间
     */
    @FormUrlEncoded
    @POST("room/collect")
    Call<ApiResult<ApiNoData>> collect(
            @Field("id") String roomId
    );

    /**
     * 取消收藏房间
     */
    @FormUrlEncoded
    @POST("room/cancelCollect")
    Call<ApiResult<ApiNoData>> cancelCollect(
            @Field("id") String roomId
    );

    /**
     * 房间背景列表
     */
    @POST("room/backgroundList")
    Call<ApiResult<List<RoomBackgroundInfo>>> roomBackgroundList();

    /**
     * 初始化配置
     */
    @POST("initConfig")
    Call<ApiResult<ConfigInfo>> initConfig();

    /**
     * 保存购买商品
     */
    @FormUrlEncoded
    @POST("payOrder")
    Call<ApiResult<PayOrderInfo>> payOrder(
            @Field("commodityId") String commodityId,
            @Field("price") int price,
            @Field("coins") int value,
            @Field("payPlatform") int payPlatform
    );

    /**
     * 购买过程中取消
     */
    @FormUrlEncoded
    @POST("payCancel")
    Call<ApiResult<ApiNoData>> payCancel(
            @Field("orderId") String orderId,
            @Field("payPlatform") int payPlatform
    );

    /**
     * 获取购买结果
     */
    @FormUrlEncoded
    @POST("payResult")
    Call<ApiResult<PayResultInfo>> payResult(
            @Field("orderId") String orderId
    );

    /**
     * 商品列表
     */
    @POST("payCommodityList")
    Call<ApiResult<PayCommodityInfo>> payCommodityList();

    /**
     * 时长商品列表
     */
    @POST("playTimeCommodityList")
    Call<ApiResult<PlayTimeCommodityInfo>> playTimeCommodityList();

    /**
     * 购买时长
     * commodityId 商品id
     */
    @FormUrlEncoded
    @POST("buyPlayTime")
    Call<ApiResult<PlayTimeBuyResultInfo>> buyPlayTime(
            @Field("roomId") String roomId,
            @Field("commodityId") String commodityId,
            @Field("coins") int coins,
            @Field("playTime") int playTime
    );

}
