/*
 * Holds the logged-in user in a process-wide singleton: login fields persisted in AppPrefs, plus a
 * room session key and a coin balance kept only in memory. saveLogin writes ten keys and caches
 * the LoginInfo. clearLogin removes the same ten keys and drops all three in-memory values.
 * getLoginInfo rebuilds the cache from AppPrefs whenever it is empty, for example after a restart.
 * Login state is judged from the stored token rather than from the cache. setAccountInfo and
 * refreshAccountInfo update the balance and announce it with a local broadcast.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obleza.liveroom.App;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.UserInfo;

/**
 * The logged-in user: the LoginInfo kept in AppPrefs' userCenter keys, the room session key and
 * the coin balance.
 */
public class UserSession {

    /**
     * The broadcast carries no extras; receivers read the new value through getAccountInfo.
     */
    public static final String ACTION_UPDATE_ACCOUNT = "ACTION_LOCAL_BROADCAST_UPDATE_ACCOUNT";

    private static volatile UserSession instance;

    private LoginInfo loginInfo;
    private String sessionKey;
    private AccountInfo accountInfo;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the application instance, so methods without a Context parameter reach the same
     * preferences.
     */
    private AppPrefs prefs() {
        return AppPrefs.getInstance(App.getInstance());
    }

    public boolean isLoggedIn() {
        // Reads the token from AppPrefs on each call, so the result follows saveLogin and
        // clearLogin at once, with or without a cached LoginInfo.
        return !TextUtils.isEmpty(getToken());
    }

    public synchronized void saveLogin(Context context, LoginInfo info) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        prefs.putString(AppPrefs.userCenterId, String.valueOf(info.id));
        prefs.putString(AppPrefs.userCenterToken, info.token);
        prefs.putString(AppPrefs.userCenterNickName, info.nickName);
        prefs.putString(AppPrefs.userCenterUserIcon, info.icon);
        prefs.putString(AppPrefs.userCenterPhoneNumber, info.phoneNumber);
        prefs.putInt(AppPrefs.userCenterSex, info.sex);
        prefs.putString(AppPrefs.userCenterSign, info.signature);
        prefs.putString(AppPrefs.webSocketAddress, info.wsUrl);
        prefs.putBoolean(AppPrefs.isDefUserInfo, info.isDefUserInfo);
        prefs.putString(AppPrefs.userCenterIdCard, info.realIdcard);
        // The passed object itself becomes the cache.
        loginInfo = info;
    }

    public synchronized void clearLogin(Context context) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        for (String key : new String[]{AppPrefs.userCenterId, AppPrefs.userCenterToken,
                AppPrefs.userCenterNickName, AppPrefs.userCenterUserIcon, AppPrefs.userCenterPhoneNumber,
                AppPrefs.userCenterSex, AppPrefs.userCenterSign, AppPrefs.webSocketAddress,
                AppPrefs.isDefUserInfo, AppPrefs.userCenterIdCard}) {
            // These are the same ten keys saveLogin writes; a key added there has to be added here
            // too, or it would survive logout.
            prefs.remove(key);
        }
        // The session key and the balance belong to the user, so they are dropped as well.
        loginInfo = null;
        sessionKey = null;
        accountInfo = null;
    }

    /** Never null; empty fields when nobody is logged in. */
    @NonNull
    public synchronized LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            AppPrefs prefs = prefs();
            LoginInfo info = new LoginInfo();
            String id = prefs.getString(AppPrefs.userCenterId);
            // A missing id becomes 0.
            info.id = TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
            info.token = prefs.getString(AppPrefs.userCenterToken);
            info.nickName = prefs.getString(AppPrefs.userCenterNickName);
            info.icon = prefs.getString(AppPrefs.userCenterUserIcon);
            info.phoneNumber = prefs.getString(AppPrefs.userCenterPhoneNumber);
            info.sex = prefs.getInt(AppPrefs.userCenterSex);
            info.signature = prefs.getString(AppPrefs.userCenterSign);
            info.wsUrl = prefs.getString(AppPrefs.webSocketAddress);
            info.isDefUserInfo = prefs.getBoolean(AppPrefs.isDefUserInfo);
            info.realIdcard = prefs.getString(AppPrefs.userCenterIdCard);
            // Cached, so later calls skip AppPrefs until clearLogin resets it.
            loginInfo = info;
        }
        return loginInfo;
    }

    public String getUserId() {
        // Read straight from AppPrefs, not from the cached LoginInfo.
        return prefs().getString(AppPrefs.userCenterId);
    }

    public String getToken() {
        return prefs().getString(AppPrefs.userCenterToken);
    }

    public String getSessionKey() {
        // Kept only in memory: it is null after a restart or clearLogin until setSessionKey is
        // called.
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /** The self user as the room knows it, built from the login like EnterRoomActivity does. */
    public UserInfo getUserInfo() {
        LoginInfo info = getLoginInfo();
        // A new UserInfo on each call, carrying only id, nickname, icon and sex.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(info.getId());
        userInfo.setNickName(info.getNickName());
        userInfo.setIcon(info.getIcon());
        userInfo.setSex(info.getSex());
        return userInfo;
    }

    @Nullable
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** Keeps the balance and tells the screens that show it (MineFragment, PayActivity). */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // Sent on every call, even when the value is unchanged or null.
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(new Intent(ACTION_UPDATE_ACCOUNT));
    }

    public void refreshAccountInfo() {
        ApiClient.api().accountInfo().enqueue(new ApiCallback<AccountInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<AccountInfo> result) {
                // A success without data keeps the old balance, and a failure changes nothing.
                if (result.getData() != null) {
                    setAccountInfo(result.getData());
                }
            }

            @Override
            public void onFail(int status, @Nullable String message) {
            }
        });
    }
}
