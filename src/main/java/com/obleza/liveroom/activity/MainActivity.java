/*
 * Hosts the main card list screen and starts the signed-in session: on creation it starts the
 * server login (whose success chains into the IM login, top-conversation setup, optional newbee
 * message and profile update), the config load and the upgrade check, then routes by the launch
 * extra to profile editing, phone binding or room entry. Room entry runs tryEnterRoom, then an
 * optional network-data notice, then a permission check, then enterRoom, and on a password error
 * loops back through the password dialog. The roomId field is shared across that path, so the
 * permission callback and the notice dialog act on whichever id was set last. A connectivity
 * receiver re-runs the upgrade check, a local "log_out" broadcast finishes the activity, and
 * onDestroy unregisters both receivers.
 */
package com.obleza.liveroom.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.signature.GenerateUserSig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.ConfigInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.bean.UpgradeInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.LoginResultInfo;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.room.base.BaseRoomActivity;
import app.room.dialog.PasswordDialog;
import app.room.dialog.NoticeDialog;
import app.room.dialog.UpgradeDialog;
import app.cardlist.MainFragment;
import app.search.history.RoomAccessEvents;
import app.search.history.ThirdSdkEvents;
import app.device.UserSession;
import app.device.UpgradeManager;
import app.device.Logger;
import app.device.NetworkUtils;
import app.device.AppPrefs;
import app.device.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.LinkedList;

public class MainActivity extends BaseRoomActivity implements View.OnClickListener {
    /**
     * Returned by getTag and used as the tag for every log call here.
     */
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Passed by every requestPermissionIfNeeded call and matched in onRequestPermissionsResult to
     * tell room-entry permission results from other requests.
     */
    public static final int REQUEST_CODE_PERMISSION = 28;

    /**
     * Index order matters: tryEnterRoom and the notice dialog check entries 0 to 3 one by one, and
     * onRequestPermissionsResult reads grantResults at the same four positions.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Set from intent extras just before tryEnterRoom and read again later by the permission
     * callback and the notice dialog's confirm button.
     */
    public String roomId;

    public NetworkChangeReceiver networkReceiver;
    public LocalBroadcastManager localBroadcastManager;

    /**
     * These request fields let each new request pass the previous one to cancelRequest before
     * replacing it.
     */
    public Call<ApiResult<UpgradeInfo>> upgradeCall;
    public Call<ApiResult<LoginResultInfo>> loginCall;
    public Call<ApiResult<ApiNoData>> newbeeMsgCall;

    /**
     * Set only when an upgrade response succeeds; after that checkUpgrade returns at once, so
     * later network changes never ask again.
     */
    public boolean upgrading = false;
    /**
     * Cleared by the first connectivity event and never set back, so only the first broadcast
     * after registration is ignored.
     */
    public boolean firstNetworkEvent = true;
    public UpgradeDialog upgradeDialog;

    /**
     * isFirstLogin picks the onCreate branch: 1 opens profile editing, 2 opens phone binding, 3
     * enters roomId, and any other value only shows the main screen. A failure to start is printed
     * and swallowed.
     */
    public static void launch(Context context, int from, int isFirstLogin,
                              String roomId) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("isFirstLogin", isFirstLogin);
            intent.putExtra("type", MainFragment.FROM_MAIN);
            intent.putExtra("roomId", roomId);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to run before content is added, so it must stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // Each onCreate puts a fresh MainFragment into the container in place of whatever was
        // there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MainFragment())
                .commit();


        // The three requests run side by side; none waits for another, and only login's success
        // goes on to further work.
        login();
        loadConfig();
        checkUpgrade();
        Intent intent = getIntent();
        if (intent != null) {
            int isFirstLogin = intent.getIntExtra("isFirstLogin", 0);
            if (isFirstLogin == 1) {
                openFirstUserInfoEdit();
            } else if (isFirstLogin == 2) {
                openBindPhone();
            } else if (isFirstLogin == 3) {
                // The room id must be stored before tryEnterRoom, because the deferred paths read
                // the field rather than a parameter.
                roomId = intent.getStringExtra("roomId");
                tryEnterRoom();
                RoomAccessEvents.roomAccessEnter("", roomId, "", "", "" ,4002);
            }
        }

        // Registration comes after the requests; the immediate first connectivity broadcast is
        // skipped by firstNetworkEvent, so it cannot start a second upgrade check.
        registerNetworkReceiver();
        registerLogoutReceiver();
        UserSession.getInstance().refreshAccountInfo();
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate's registrations, and the upgrade dialog is dismissed before
        // super so its window isn't left attached to a destroyed activity.
        unregisterNetworkReceiver();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(logoutReceiver);
        }
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only value 3 is handled when the activity is reused; values 1 and 2 are ignored here and
        // no room access event is recorded.
        int isFirstLogin = intent.getIntExtra("isFirstLogin", 0);

        if (isFirstLogin == 3) {
            roomId = intent.getStringExtra("roomId");
            tryEnterRoom();
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only when the result array has all four entries; if any one is denied it shows a
        // toast, otherwise it enters the stored roomId with an empty password and no password
        // dialog.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length == PERMISSIONS.length) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED
                        || grantResults[2] != PackageManager.PERMISSION_GRANTED
                        || grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.makeText(this,
                            R.string.room_enter_permission_denied, Toast.LENGTH_SHORT).show();
                } else {
                    enterRoom(roomId, "", null);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Runs only as a room entry point: it either defers to the notice dialog, waits for the
     * permission callback, or calls enterRoom directly.
     */
    private void tryEnterRoom() {

        // On network type 2 with the notice preference on, entry is deferred to the notice
        // dialog's positive button. The permission check and enterRoom then run from there
        // instead.
        if (NetworkUtils.getNetworkType(this) == 2 && AppPrefs.isNetDataNoticeOn(this)) {
            showNetworkDataDialog();
            return;
        }

        // The && chain stops at the first missing permission: for example, if CAMERA alone is
        // missing, entry 0 returns true, entry 1 requests all four and returns false, and
        // enterRoom is later reached from onRequestPermissionsResult instead.
        if (requestPermissionIfNeeded(PERMISSIONS[0], REQUEST_CODE_PERMISSION)
                && requestPermissionIfNeeded(PERMISSIONS[1], REQUEST_CODE_PERMISSION)
                && requestPermissionIfNeeded(PERMISSIONS[2], REQUEST_CODE_PERMISSION)
                && requestPermissionIfNeeded(PERMISSIONS[3], REQUEST_CODE_PERMISSION)) {

            enterRoom(roomId, "", null);
        }
    }

    /**
     * passwordDialog is null on the first attempt and is the open dialog on retries, which tells
     * the failure branches whether to open a new dialog or reset the current one.
     */
    public void enterRoom(String roomId, String password, final PasswordDialog passwordDialog) {
       final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(getResources().getString(R.string.room_enter_loading))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim().setShowTime(1L)
                .setRepeatCount(1)
                .show();
        // The roomId used in both callbacks is this method's parameter, not the field.
        ApiClient.api().enterRoom(roomId, password).enqueue(new ApiCallback<RoomConnectInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<RoomConnectInfo> result) {
                loadingDialog.close();
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
                RoomConnectInfo info = result.getData();

                LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();

                UserInfo userInfo = new UserInfo();
                // The session user id must parse as a decimal integer; an empty or non-numeric id
                // throws NumberFormatException here before RoomActivity is launched.
                userInfo.setId(Integer.parseInt(UserSession.getInstance().getUserId()));
                userInfo.setNickName(loginInfo.getNickName());
                userInfo.setIcon(loginInfo.getIcon());
                userInfo.setSex(loginInfo.getSex());

                RoomActivity.launch(MainActivity.this, roomId, info, userInfo);
            }

            @Override
            public void onFail(int errorCode, @Nullable String message) {
                loadingDialog.close();
                switch (errorCode) {
                    // 需要输入密码
                    case ApiResult.STATUS_LACK_PASSWORD: {
                        // A new password dialog opens only when none is showing, so a retry from
                        // an open dialog that still reports a missing password does not stack a
                        // second one.
                        if (passwordDialog == null || !passwordDialog.isShowing()) {
                            showPasswordDialog(roomId);
                        }
                        break;
                    }

                    // 密码错误
                    case ApiResult.STATUS_PASSWORD_ERROR: {
                        // Clears the open dialog's input for another try and shows the server's
                        // own message.
                        if (passwordDialog != null && passwordDialog.isShowing()) {
                            passwordDialog.reset();
                        }
                        ToastUtils.makeText(MainActivity.this,
                                message, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The server message is shown in a one-button dialog that only closes itself.
                    case ApiResult.STATUS_NOTICE_DIALOG: {
                        final NoticeDialog noticeDialog = new NoticeDialog(MainActivity.this);
                        noticeDialog.setTitle(R.string.dialog_title_notice);
                        noticeDialog.setMessage(message);
                        noticeDialog.setConfirmButton(R.string.dialog_i_know, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                            }
                        });
                        noticeDialog.show();
                        break;
                    }

                    case ApiResult.STATUS_NOTICE_TOAST: {
                        ToastUtils.makeText(MainActivity.this,
                                message, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Any other code shows a fixed error string and drops the server message.
                    default: {
                        ToastUtils.makeText(MainActivity.this,
                                R.string.room_enter_error, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Every submitted password re-enters enterRoom with this same dialog, so success dismisses it
     * and a wrong password resets it.
     */
    private void showPasswordDialog(final String roomId) {
        final PasswordDialog passwordDialog = new PasswordDialog(this);
        passwordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordInputListener() {
            @Override
            public void onPasswordInput(String password) {
                enterRoom(roomId, password, passwordDialog);
            }
        });
        passwordDialog.show();
    }

    /**
     * Below API 23 it always returns true. From API 23 it checks just the given permission but
     * requests the whole PERMISSIONS array, and returns false so the caller waits for
     * onRequestPermissionsResult.
     */
    private boolean requestPermissionIfNeeded(String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this,
                    permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, requestCode);
                return false;
            }
        }

        return true;
    }

    private void checkUpgrade() {
        // 已成功检查过更新则不再检查
        if (upgrading) return;

        // 网络处于连接状态
        if (!NetworkUtils.isConnected(this)) return;

        // The previous upgrade call is handed to cancelRequest, and the new one is later handed to
        // addRequest.
        cancelRequest(upgradeCall);
        upgradeCall = ApiClient.api().upgrade();
        upgradeCall.enqueue(new ApiCallback<UpgradeInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<UpgradeInfo> result) {
                // Set even when the data is null, so a successful empty reply also stops future
                // checks; a failure leaves it false so the next network change retries.
                upgrading = true;
                if (result.getData() != null) {
                    showUpgradeDialog(result.getData());
                }
            }

            @Override
            public void onFail(int errorCode, @Nullable String message) {

            }
        });
        addRequest(upgradeCall);
    }

    /**
     * A network type of 0 skips the check; any other type goes on to checkUpgrade, which still
     * applies its own guards.
     */
    private void checkUpgradeIfNeeded(int networkState) {
        if (networkState != 0) {
            checkUpgrade();
        }
    }

    /**
     * Registered through LocalBroadcastManager for the "log_out" action; finishing leads to
     * onDestroy, which unregisters this receiver.
     */
    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            MainActivity.this.finish();
        }
    };

    /**
     * There is no retry: on failure the stored config is left as it was, and on success the
     * returned data replaces it.
     */
    private void loadConfig() {
        Call<ApiResult<ConfigInfo>> call =  ApiClient.api().initConfig();

        call.enqueue(new ApiCallback<ConfigInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ConfigInfo> result) {
                AppPrefs.getInstance(MainActivity.this).saveConfigInfo(result.getData());
            }

            @Override
            public void onFail(int errorCode, @Nullable String message) {

            }
        });

        addRequest(call);
    }

    private void registerNetworkReceiver() {
        try {
            // The null check prevents double registration, and unregisterNetworkReceiver sets the
            // field back to null so it can be registered again.
            if (networkReceiver == null) {
                networkReceiver = new NetworkChangeReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterNetworkReceiver() {
        try {
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Cancel leaves the preference
     * untouched and does not enter the room.
     */
    private void showNetworkDataDialog() {
        final NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setTitle(R.string.dialog_title_notice);

        noticeDialog.setMessage(R.string.dialog_notice_net_data);

        noticeDialog.setCancelable(false);
        noticeDialog.setCheckBoxVisible(true); // 不再提醒

        noticeDialog.setCancelButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });

        noticeDialog.setConfirmButton(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state is written on every confirm, so confirming once with it
                // checked stops this dialog from appearing on later entries.
                if (noticeDialog.isChecked()) { // 不再提醒
                    AppPrefs.setNetDataNoticeOn(MainActivity.this,
                            false);
                } else { // 继续提醒
                    AppPrefs.setNetDataNoticeOn(MainActivity.this,
                            true);
                }

                // Same permission chain as tryEnterRoom; the dialog is dismissed whether or not
                // entry starts here.
                if (requestPermissionIfNeeded(PERMISSIONS[0], REQUEST_CODE_PERMISSION)
                        && requestPermissionIfNeeded(PERMISSIONS[1], REQUEST_CODE_PERMISSION)
                        && requestPermissionIfNeeded(PERMISSIONS[2], REQUEST_CODE_PERMISSION)
                        && requestPermissionIfNeeded(PERMISSIONS[3], REQUEST_CODE_PERMISSION)) {

                    enterRoom(roomId, "", null);
                }

                noticeDialog.dismiss();
            }
        });

        noticeDialog.show();
    }

    /**
     * A failed server login is only logged, so IM login, the top conversation and the profile
     * update are all skipped for this session.
     */
    private void login() {
        cancelRequest(loginCall);
        loginCall = ApiClient.api().login();
        loginCall.enqueue(new ApiCallback<LoginResultInfo>() {
            @Override
            public void onFail(int errorCode, @Nullable String message) {
                Logger.warn(getTag(),
                        "login errorCode = " + errorCode + ", message = " + message);
            }

            @Override
            public void onSuccess(@NonNull ApiResult<LoginResultInfo> result) {
                // 登录IM

                LoginResultInfo info = result.getData();
                // The IM signature is kept in the shared static field before it is passed on to
                // loginIm.
                GenerateUserSig.USER_SIG = info.getImSig();
                Logger.info(getTag(), "GenerateUserSig.USER_SIG received");
                loginIm(GenerateUserSig.USER_SIG, info.isSendNewbeeMsg());
            }
        });
    }

    /**
     * Needs a non-empty session user id; otherwise it reports an IM login error with code -1 and
     * does not call TUIKit.
     */
    private void loginIm(final String userSig, final boolean needNotify) {
        String userId = UserSession.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            Logger.info(TAG, "im Login id = " + userId);
            TUIKit.login(userId, userSig, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ThirdSdkEvents.thirdSdkLoginError(MainFragment.FROM_MAIN, "IM" ,errCode, errMsg);
                    Logger.error(getTag(), "im Login errorCode = " + errCode + ", errorInfo = " + errMsg);
                }

                @Override
                public void onSuccess(Object data) {
                    Logger.info(getTag(), "im login success ");
                    ThirdSdkEvents.thirdSdkLogin(MainFragment.FROM_MAIN, "IM");
                    // ensureTopConversation reads the IM login user, so it has to run in this
                    // success callback after login has completed.
                    GenerateUserSig.IS_LOGIN = true;
                    ensureTopConversation();
                    if (needNotify) {
                        sendNewbeeMsg();
                    }

                    updateSelfProfile();
                }
            });
        } else {
            ThirdSdkEvents.thirdSdkLoginError(MainFragment.FROM_MAIN, "IM", -1, "user Id is empty");
        }
    }


    private void ensureTopConversation() {
        // Without a logged-in IM user there is no per-user preference file to use, so it returns
        // without changes.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) return;

        // 置顶会话列表为空时加入 admin 会话
        SharedPreferences sharedPreferences = TUIKit.getAppContext().
                getSharedPreferences(TIMManager.getInstance().getLoginUser()
                        + "top_conversion_list" , Context.MODE_PRIVATE);
        // The preference file name is the login user id followed by "top_conversion_list", so each
        // IM user keeps a separate pinned list; the cast assumes the stored list comes back as a
        // LinkedList.
        LinkedList<ConversationInfo>data = (LinkedList<ConversationInfo>) SharedPreferenceUtils.
                getListData(sharedPreferences, "top_list", ConversationInfo.class);
        if (data.isEmpty()) {
            ConversationInfo info = new ConversationInfo();
            info.setId("admin");
            data.add(info);
            SharedPreferenceUtils.putListData(sharedPreferences, "top_list", data);
        }

    }


    /**
     * Fire-and-forget: both the response and the failure are ignored, and it uses a plain Retrofit
     * Callback instead of ApiCallback.
     */
    private void sendNewbeeMsg() {
        cancelRequest(newbeeMsgCall);
        newbeeMsgCall = ApiClient.api().newbeeMsg();
        newbeeMsgCall.enqueue(new Callback<ApiResult<ApiNoData>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResult<ApiNoData>> call,
                                   @NonNull Response<ApiResult<ApiNoData>> response) {

            }

            @Override
            public void onFailure(@NonNull Call<ApiResult<ApiNoData>> call, @NonNull Throwable error) {

            }
        });
        addRequest(newbeeMsgCall);
    }

    private void registerLogoutReceiver() {
        // The same manager instance is stored so onDestroy can unregister logoutReceiver from it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("log_out");
        localBroadcastManager.registerReceiver(logoutReceiver, filter);
    }

    /**
     * Fetches the current IM profile and passes it, together with the session's icon and nickname,
     * to GenerateUserSig.update; errors are only logged.
     */
    private void updateSelfProfile() {
        // update user profile info
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {
                Logger.error(getTag(),
                        "modifySelfProfile err code = " + i + ", desc = " + s);

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                GenerateUserSig.update(timUserProfile, UserSession.getInstance().getLoginInfo().getIcon(), UserSession.getInstance().getLoginInfo().getNickName());
            }

        });
    }

    /**
     * An inner class, so it reads and clears the activity's firstNetworkEvent and calls its
     * upgrade check; any exception in the handler is swallowed.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    // 网络状态改变会出发广播，但是注册广播时会立即收到一个广播，
                    // 加个标志位忽略第一次广播事件
                    if (firstNetworkEvent) {
                        firstNetworkEvent = false;
                    } else {
                        // The current network type decides through checkUpgradeIfNeeded whether an
                        // upgrade check runs.
                        checkUpgradeIfNeeded(NetworkUtils.getNetworkType(context));
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Any dialog already showing is dismissed first, so only one upgrade dialog is open at a time.
     * Cancelling a forced upgrade finishes the activity, and every dismiss clears the
     * UpgradeManager listener.
     */
    private void showUpgradeDialog(final UpgradeInfo info) {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }

        upgradeDialog = new UpgradeDialog(this, info);
        upgradeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 强制更新时直接关闭APP
                if (info.getType() == UpgradeDialog.TYPE_FORCED) {
                    MainActivity.this.finish();
                }
            }
        });

        upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 移除listener
                UpgradeManager.getInstance().setListener(null);
            }
        });

        upgradeDialog.show();
    }

    public void openFirstUserInfoEdit() {
        Intent intent = new Intent(this, FirstUserInfoEditActivity.class);
        startActivity(intent);
    }

    public void openBindPhone() {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // Marks the bind screen as opened after login, which is the only type this class sends.
        intent.putExtra(BindPhoneActivity.EXTRA_INTENT_TYPE, BindPhoneActivity.TYPE_AFTER_LOGIN);
        startActivity(intent);
    }


}
