/*
 * Abstract entry screen that joins a room: subclasses build their view in initView and call
 * joinRoom with a room id and password. joinRoom may first ask for consent to use mobile data,
 * then makes sure four runtime permissions are granted, and only then calls the enter-room
 * endpoint. On success it opens the room screen with the returned connection data and the
 * signed-in user's profile, then finishes. On failure it finishes with a message, or it asks for a
 * password and retries through the same request method. roomId and password are kept in fields so
 * the dialog and permission callbacks can resume the join.
 */
package app.room.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import app.device.AppPrefs;
import app.device.JumpUtil;
import app.device.NetworkUtils;
import app.device.ToastUtils;
import app.device.UserSession;
import app.room.dialog.NoticeDialog;
import app.room.dialog.PasswordDialog;
import app.search.history.StatEvents;

public abstract class EnterRoomActivity extends BaseRoomActivity {

    public static final int REQUEST_CODE_PERMISSION = 0x01;

    public static String TAG = EnterRoomActivity.class.getName();
    public static final int PERMISSIONS_REQUEST_ENTER_ROOM = 0x16;
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    public String roomId;
    public String password;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initView();
    }

    public abstract void initView();

    public void joinRoom(String roomId, String password) {
        this.roomId = roomId;
        this.password = password;
        // The data notice appears only on a mobile connection with the preference on; its confirm
        // button then resumes with the permission checks.
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_MOBILE && AppPrefs.isNetDataNoticeOn(this)) {
            showNetworkDialog();
        } else if (checkPermissions(PERMISSIONS[0], PERMISSIONS_REQUEST_ENTER_ROOM)
                && checkPermissions(PERMISSIONS[1], PERMISSIONS_REQUEST_ENTER_ROOM)
                && checkPermissions(PERMISSIONS[2], PERMISSIONS_REQUEST_ENTER_ROOM)
                && checkPermissions(PERMISSIONS[3], PERMISSIONS_REQUEST_ENTER_ROOM)) {
            // Reached only when all four checks pass. The && chain stops at the first missing
            // permission, whose check has already asked for all four, and the join then resumes in
            // onRequestPermissionsResult. Example: with audio and camera granted but storage
            // missing, three checks run and one request opens.
            requestEnterRoom(this.roomId, this.password, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant of the first permission under this code opens customer service; a denial does
        // nothing.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    JumpUtil.openCustomerService(EnterRoomActivity.this, 1, true);
                }
            }
        } else if (requestCode == PERMISSIONS_REQUEST_ENTER_ROOM) {
            // A result of any other length, such as an empty one when the request is interrupted,
            // is ignored and leaves the screen open without joining.
            if (grantResults.length == PERMISSIONS.length) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    requestEnterRoom(this.roomId, this.password, null);
                } else {
                    ToastUtils.makeText(EnterRoomActivity.this, R.string.room_enter_permission_denied, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    private void showNetworkDialog() {
        final NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setTitle(R.string.dialog_title_notice);
        noticeDialog.setMessage(R.string.dialog_notice_net_data);
        noticeDialog.setCancelable(false);
        noticeDialog.setCheckBoxVisible(true);
        noticeDialog.setCancelButton(R.string.cancel, v -> {
            noticeDialog.dismiss();
            finish();
        });
        noticeDialog.setConfirmButton(R.string.sure, v -> {
            // A checked box turns the notice off for later joins; an unchecked one turns it back
            // on.
            if (noticeDialog.isChecked()) {
                AppPrefs.setNetDataNoticeOn(EnterRoomActivity.this, false);
            } else {
                AppPrefs.setNetDataNoticeOn(EnterRoomActivity.this, true);
            }
            // This is the same chain as in joinRoom; if a permission is missing, the dialog is
            // still dismissed and the join resumes from the permission result.
            if (checkPermissions(PERMISSIONS[0], PERMISSIONS_REQUEST_ENTER_ROOM)
                    && checkPermissions(PERMISSIONS[1], PERMISSIONS_REQUEST_ENTER_ROOM)
                    && checkPermissions(PERMISSIONS[2], PERMISSIONS_REQUEST_ENTER_ROOM)
                    && checkPermissions(PERMISSIONS[3], PERMISSIONS_REQUEST_ENTER_ROOM)) {
                requestEnterRoom(EnterRoomActivity.this.roomId, EnterRoomActivity.this.password, null);
            }
            noticeDialog.dismiss();
        });

        noticeDialog.show();
    }

    /**
     * Returns true when the permission is held or the platform predates runtime permissions.
     * Otherwise it asks for the whole PERMISSIONS set under requestCode, not just the missing one,
     * and returns false.
     */
    private boolean checkPermissions(String permission, int requestCode) {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //没有权限
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * dialog is null on the first attempt and is the password dialog on retries; whether it is
     * showing decides if a password failure finishes the screen or keeps waiting for input.
     */
    private void requestEnterRoom(String roomId, String password, PasswordDialog dialog) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(getResources().getString(R.string.room_enter_loading))
                .setInterceptBack(true).setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim().setShowTime(1L).setRepeatCount(1)
                .show();
        ApiClient.api().enterRoom(roomId, password).enqueue(new ApiCallback<RoomConnectInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<RoomConnectInfo> result) {
                //进入成功时需要隐藏在等待进入时显示的需要Loading动画
                loadingDialog.close();
                //如果密码对话框存在还需要隐藏掉弹出的密码框
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                RoomConnectInfo data = result.getData();
                LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();
                UserInfo userInfo = new UserInfo();
                // The stored user id must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException.
                userInfo.setId(Integer.parseInt(UserSession.getInstance().getUserId()));
                userInfo.setNickName(loginInfo.getNickName());
                userInfo.setIcon(loginInfo.getIcon());
                userInfo.setSex(loginInfo.getSex());
                RoomActivity.start(EnterRoomActivity.this, roomId, data, userInfo);
                //统计
                StatEvents.RoomAccessEvents.roomAccessEnter("", roomId, "", "", "", roomType);
                finish();
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                loadingDialog.close();
                // Each handled code either ends the screen or waits on a dialog. 425, and a 422
                // from the password dialog, leave the screen open for a password.
                switch (code) {
                    // With the password dialog open, a wrong password clears the input for another
                    // try and the screen stays; on a first attempt without a dialog, the screen
                    // closes after the toast.
                    case ApiResult.STATUS_PASSWORD_ERROR:
                        if (dialog != null && dialog.isShowing()) {
                            //密码错误时需要重置dialog重新输入
                            dialog.reset();
                        }
                        ToastUtils.makeText(EnterRoomActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (dialog == null || !dialog.isShowing()) {
                            finish();
                        }
                        break;
                    // A first attempt opens the password dialog, whose input calls back into
                    // requestEnterRoom with that dialog; a retry with the dialog open does nothing
                    // here, so prompts are not stacked.
                    case ApiResult.STATUS_LACK_PASSWORD:
                        if (dialog == null || !dialog.isShowing()) {
                            //显示密码对话框, 重试的时候点击弹框重试的回调中再掉一次该方法, 不会再次进入此逻辑简支
                            promptPassword(EnterRoomActivity.this, roomId);
                        }
                        break;
                    // The server message is shown in a dialog, and the screen closes only once the
                    // user acknowledges it.
                    case ApiResult.STATUS_NOTICE_DIALOG:
                        final NoticeDialog noticeDialog = new NoticeDialog(EnterRoomActivity.this);
                        noticeDialog.setTitle(R.string.dialog_title_notice);
                        noticeDialog.setMessage(message);
                        noticeDialog.setConfirmButton(R.string.dialog_i_know, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                finish();
                            }
                        });
                        noticeDialog.show();
                        break;
                    case ApiResult.STATUS_NOTICE_TOAST:
                        ToastUtils.makeText(EnterRoomActivity.this, message, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        ToastUtils.makeText(EnterRoomActivity.this, R.string.room_enter_error, Toast.LENGTH_SHORT).show();
                        finish();
                }
            }
        });
    }

    /**
     * These static entry points let a caller holding an EnterRoomActivity reach the private dialog
     * and request methods.
     */
    public static void promptPassword(EnterRoomActivity activity, String roomId) {
        activity.showPasswordDialog(roomId);
    }

    private void showPasswordDialog(String roomId) {
        final PasswordDialog passwordDialog = new PasswordDialog(this);
        passwordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordInputListener() {
            @Override
            public void onPasswordInput(String password) {
                // Each submitted password makes one request with this dialog attached, so success
                // dismisses it and a wrong password resets it.
                enterRoomDirect(EnterRoomActivity.this, roomId, password, passwordDialog);
            }
        });
        passwordDialog.show();
    }

    /// 点击弹框确定后直接继续进入房间
    public static void enterRoomDirect(EnterRoomActivity activity, String roomId, String password, PasswordDialog dialog) {
        activity.requestEnterRoom(roomId, password, dialog);
    }
}
