/*
 * Drives entry into a password-protected room and supplies the runtime permission checks the room
 * needs. enterRoom opens a PasswordDialog; submitting a password calls joinRoom, which shows a
 * loading dialog, sends roomId and password to the server and, on success, dismisses the prompt
 * and starts RoomActivity with the connection data and the logged-in user's profile. The failure
 * code decides whether the prompt is reset, reopened, or answered with a notice dialog or a toast.
 * The permission helpers work on a Fragment and share REQUIRED_PERMISSIONS and
 * PERMISSION_REQUEST_CODE with verifyGrantResults, which checks the results of the request they
 * issue.
 */
package app.messaging;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.bean.CardRoomInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.room.dialog.NoticeDialog;
import app.room.dialog.PasswordDialog;
import app.device.ToastUtils;
import app.device.UserSession;
import app.search.history.StatEvents;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class RoomEntryHelper {

    /**
     * Request code that hasAllPermissions attaches to every permission request it issues.
     */
    public static final int PERMISSION_REQUEST_CODE = 22;
    /**
     * Main-looper handler shared through getMainHandler; showEnterDialog uses it to delay hiding
     * the keyboard.
     */
    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Order matters: hasAllPermissions reads these by index 0 to 3, and verifyGrantResults expects
     * a result array of exactly this length, four.
     */
    public static final String[] REQUIRED_PERMISSIONS =
            new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * 进入房间
     */
    public static void enterRoom(Activity activity, String roomId, CardRoomInfo cardRoom, int position) {
        // Also the re-entry point joinRoom uses when the server reports a missing password and no
        // prompt is on screen.
        showEnterDialog(activity, roomId, cardRoom, position);
    }

    /**
     * Any dismissal of the prompt hides the soft keyboard 300 ms later, whether by outside tap,
     * cancel or success.
     */
    public static void showEnterDialog(Activity activity, String roomId, CardRoomInfo cardRoom, int position) {
        // A new dialog on each call; joinRoom receives this instance so it can reset or dismiss it
        // from the network callback.
        PasswordDialog dialog = new PasswordDialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getMainHandler().postDelayed(() -> hideSoftInput(activity), 300);
            }
        });
        // Each submission starts a fresh request, so a retry after a wrong password reuses the
        // same open dialog.
        dialog.setOnPasswordListener((String password) -> {
            joinRoom(activity, roomId, password, dialog, cardRoom, position);
        });
        dialog.show();
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Closes the keyboard the password input left open; the activity may be gone by then.
     */
    public static void hideSoftInput(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Returns true when the permission is already held or the API level is below 23. Returns false
     * when fragment or its activity is null, or right after a request is issued.
     */
    public static boolean requestPermissionIfNeeded(Fragment fragment, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT < 23) {
            // Android version earlier than M, don't need to request permission.
            return true;
        }
        if (fragment == null || fragment.getActivity() == null) {
            return false;
        }
        // Although only one permission is checked, a missing one triggers a request for the whole
        // REQUIRED_PERMISSIONS set, so the grant results cover all four.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            // False here means not yet decided; the user's answer arrives later through the
            // fragment's permission-result callback.
            fragment.requestPermissions(REQUIRED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    public static boolean hasAllPermissions(Fragment fragment) {
        // The && chain stops at the first false, so at most one request is raised per call; e.g.
        // with only the camera missing, indices 0 and 1 are checked, the request for all four is
        // issued at index 1, and 2 and 3 are skipped.
        boolean granted = requestPermissionIfNeeded(fragment, REQUIRED_PERMISSIONS[0], PERMISSION_REQUEST_CODE)
                && requestPermissionIfNeeded(fragment, REQUIRED_PERMISSIONS[1], PERMISSION_REQUEST_CODE)
                && requestPermissionIfNeeded(fragment, REQUIRED_PERMISSIONS[2], PERMISSION_REQUEST_CODE)
                && requestPermissionIfNeeded(fragment, REQUIRED_PERMISSIONS[3], PERMISSION_REQUEST_CODE);
        return granted;
    }

    /**
     * True only when there are exactly four entries and every one is granted; an empty array or
     * any single denial gives false.
     */
    public static boolean verifyGrantResults(@NonNull int[] grantResults) {
        if (grantResults.length != REQUIRED_PERMISSIONS.length) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * 加入房间
     *
     * @param password 已经输入的密码
     */
    public static void joinRoom(Activity activity, String roomId, String password, PasswordDialog dialog, CardRoomInfo cardRoom, int position) {
        // Back presses are intercepted while the request runs, so the call can't be backed out of;
        // both callbacks close this dialog first.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText(activity.getString(R.string.room_enter_loading))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
        ApiClient.api().enterRoom(roomId, password)
                .enqueue(new ApiCallback<RoomConnectInfo>() {
                    @Override
                    public void onSuccess(@NonNull ApiResult<RoomConnectInfo> result) {
                        loadingDialog.close();
                        // The prompt is dismissed only on success, which also fires its dismiss
                        // listener and so hides the keyboard.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // 进入房间
                        RoomConnectInfo info = result.getData();
                        LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();

                        UserInfo userInfo = new UserInfo();
                        // The session keeps the user id as a string, which must parse as an int
                        // here; a non-numeric id throws NumberFormatException before the room
                        // starts.
                        userInfo.setId(Integer.parseInt(UserSession.getInstance().getUserId()));
                        userInfo.setNickName(loginInfo.getNickName());
                        userInfo.setIcon(loginInfo.getIcon());
                        userInfo.setSex(loginInfo.getSex());
                        RoomActivity.startRoom(activity, roomId, info, userInfo);
                        // Logged after the room is launched; cardRoom is dereferenced here, and
                        // position is passed through from the caller unchanged.
                        StatEvents.RoomAccessEvents.roomAccessEnter(cardRoom.getName(), cardRoom.getId(), String.valueOf(cardRoom.getPlayType()), cardRoom.getCardId(), cardRoom.getCardPosition(), position);
                    }

                    @Override
                    public void onFail(int code, @Nullable String message) {
                        loadingDialog.close();
                        switch (code) {
                            // Wrong password: the prompt stays open and is reset for another
                            // attempt, and the server's message is shown as a toast.
                            case ApiResult.STATUS_PASSWORD_ERROR:
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.reset();
                                }
                                ToastUtils.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                break;
                            // Server wants a password: if the prompt is already showing nothing
                            // more is needed, otherwise enterRoom opens it, e.g. when the dialog
                            // was dismissed before the reply came.
                            case ApiResult.STATUS_LACK_PASSWORD:
                                if (dialog == null || !dialog.isShowing()) {
                                    enterRoom(activity, roomId, cardRoom, position);
                                }
                                break;
                            case ApiResult.STATUS_NOTICE_DIALOG:
                                // The notice has a single confirm button that only dismisses it;
                                // the password prompt is left as it was.
                                NoticeDialog noticeDialog = new NoticeDialog(activity);
                                noticeDialog.setTitle(R.string.dialog_title_notice);
                                noticeDialog.setMessage(message);
                                noticeDialog.setConfirmButton(R.string.dialog_i_know, v -> noticeDialog.dismiss());
                                noticeDialog.show();
                                break;
                            case ApiResult.STATUS_NOTICE_TOAST:
                                ToastUtils.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                // Every other code shows a fixed local error string and ignores
                                // the server's message.
                                ToastUtils.makeText(activity, R.string.room_enter_error, Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }
                });
    }

}
