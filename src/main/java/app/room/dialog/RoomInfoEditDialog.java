/*
 * Shows a bottom sheet with up to two text inputs, chosen by mode, for editing either a room
 * attribute (name, password, welcome message, or a two-field info form) or one field of the
 * signed-in user's profile (nickname or signature). onCreate finds the toolbar and inputs, then
 * calls setupViews, which shows the inputs the mode uses, sets their length limits and key
 * filtering, and prefills them from roomAttributes or loginInfo. The toolbar's confirm button
 * leads to onOptClick, which reads and checks the input and calls the matching submit method. Each
 * submit method shows a LoadingDialog and enqueues an ApiClient request; on success it informs the
 * listener and dismisses, and on failure it closes the loader and shows a toast.
 */
package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;
import com.obleza.liveroom.widgets.customview.TotalEditText;

import app.device.ToastUtils;
import app.device.UserSession;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/**
 * The Dialog for edit room info
 */
public class RoomInfoEditDialog extends NoTitleDialog implements ToolbarView.Listener {
    /**
     * Mode constants are passed to a constructor and read by setupViews and onOptClick. Room modes
     * read roomAttributes; TYPE_NICKNAME and TYPE_SIGNATURE read loginInfo.
     */
    public static final int TYPE_ROOM_INFO = 1;

    public static final int TYPE_ROOM_NAME = 2;

    public static final int TYPE_PASSWORD = 3;

    /** Is same with {@link #TYPE_WELCOME_MSG_ALT} */
    public static final int TYPE_WELCOME_MSG = 4;
    /**
     * Has the same value 4 as TYPE_WELCOME_MSG, so a dialog given either constant takes the
     * welcome-message branches.
     */
    public static final int TYPE_WELCOME_MSG_ALT = 4;

    /**
     * Sets up the input exactly as TYPE_PASSWORD does, but confirm sends setPasswordAndLock
     * instead of modifyPassword.
     */
    public static final int TYPE_PASSWORD_AND_LOCK = 5;


    public static final int TYPE_NICKNAME = 6;
    public static final int TYPE_SIGNATURE = 7;

    /**
     * Chooses both the input layout in setupViews and the request in onOptClick. A value that
     * neither switch matches leaves the inputs as the layout defines them and gives confirm no
     * action.
     */
    public int mode;
    public RoomAttributesInfo roomAttributes;
    public LoginInfo loginInfo;
    /**
     * Must be set through setListener before confirm is tapped, because every success callback
     * calls it directly.
     */
    public RoomInfoEditListener listener;
    public Context context;
    public String title;

    public ToolbarView toolbar;
    public TotalEditText primaryInput;
    public TotalEditText secondaryInput;
    public View divider;
    /**
     * Replaced on each showLoading call; the failure and success callbacks act on whichever
     * instance it holds at that time.
     */
    public LoadingDialog loadingDialog;

    public void setListener(RoomInfoEditListener listener) {
        this.listener = listener;
    }

    public interface RoomInfoEditListener {
        /**
         * Callback when the room name has changed.
         *
         * @param name The new room name.
         */
        void onNameChanged(String name);

        /**
         * Callback when the room password has changed.
         *
         * @param password The new room password.
         */
        void onPasswordChanged(String password);

        /**
         * Callback when the room notice has changed.
         *
         * @param notice The new room notice.
         */
        void onNoticeChanged(String notice);
    }

    /**
     * Constructor
     *
     * @param context        The {@link Context} to use.
     * @param mode           The mode of the dialog, can be the following value:
     *                       <li> {@link #TYPE_ROOM_INFO} </li>
     *                       <li> {@link #TYPE_ROOM_NAME} </li>
     *                       <li> {@link #TYPE_PASSWORD} </li>
     *                       <li> {@link #TYPE_WELCOME_MSG} </li>
     *                       <li> {@link #TYPE_PASSWORD_AND_LOCK} </li>
     * @param title          The title of the dialog.
     * @param roomAttributes The room attribute info.
     */
    public RoomInfoEditDialog(@NonNull Context context, int mode, @NonNull String title, @NonNull RoomAttributesInfo roomAttributes) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.title = title;
        // loginInfo stays null with this constructor, so TYPE_NICKNAME and TYPE_SIGNATURE cannot
        // be used with it, since setupViews reads loginInfo in those modes.
        this.roomAttributes = roomAttributes;
    }

    /**
     * Create a Dialog for edit personal data
     *
     * @param context    The {@link Context} to use.
     * @param mode       The mode of the dialog, can be the following value:
     *                   <li> {@link #TYPE_NICKNAME} </li>
     *                   <li> {@link #TYPE_SIGNATURE} </li>
     * @param title      The title of the dialog.
     * @param loginInfo  The login info.
     */
    public RoomInfoEditDialog(@NonNull Context context, int mode, @NonNull String title, @NonNull LoginInfo loginInfo) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.title = title;
        // roomAttributes stays null with this constructor. TYPE_ROOM_NAME, TYPE_PASSWORD,
        // TYPE_PASSWORD_AND_LOCK and TYPE_WELCOME_MSG read it in setupViews, so only the two
        // profile modes fit here.
        this.loginInfo = loginInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, both TotalEditText inputs and the divider. They are
        // looked up just below and are all used by setupViews.
        setContentView(R.layout.dialog_room_manage_modify);

        toolbar = findViewById(R.id.roomModifyToolbar);
        primaryInput = findViewById(R.id.roomModifyTotalEditText1);
        secondaryInput = findViewById(R.id.roomModifyTotalEditText2);
        // Ensure the edittext has right edit type
        primaryInput.setEditType(1);
        secondaryInput.setEditType(2);
        divider = findViewById(R.id.roomModifyLine);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawable(null);
            // This later call replaces the null background set on the line above, so the window
            // ends up with a transparent background.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        // Runs last so every view field is assigned before setupViews touches them.
        setupViews();
    }

    private void setupViews() {
        toolbar.setTitle(title);
        toolbar.setStatusBarVisibility(View.GONE);
        toolbar.setOptVisibility(View.VISIBLE);
        // Registers this dialog for toolbar callbacks, which arrive in onBackClick and onOptClick
        // below.
        toolbar.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbar.setBackgroundRes(R.drawable.room_bg_bottom_dialog_white);
        toolbar.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        toolbar.setOptTextWithColor(true, R.string.room_manage_modify_sure, getContext().getResources().getColor(R.color.colorAccent));
        toolbar.setBackTextWithColor(R.string.room_manage_modify_cancel, getContext().getResources().getColor(R.color.textDisable));

        switch (mode) {
            case TYPE_ROOM_INFO:
                primaryInput.setVisibility(View.VISIBLE);
                secondaryInput.setVisibility(View.VISIBLE);
                // Two-field form: the first input allows up to 15 characters and the second up to
                // 200. Nothing is prefilled in this mode.
                primaryInput.setEditMaxLength(15);
                secondaryInput.setEditMaxLength(200);
                divider.setVisibility(View.VISIBLE);
                break;
            case TYPE_ROOM_NAME:
                primaryInput.setVisibility(View.VISIBLE);
                secondaryInput.setVisibility(View.GONE);
                primaryInput.setEditMaxLength(15);
                // setKeyListener, called next, also sets the input type from the listener it is
                // given, so TYPE_NULL does not stay in effect. TextKeyListener accepts ordinary
                // text.
                primaryInput.setInputType(InputType.TYPE_NULL);
                primaryInput.setKeyListener(TextKeyListener.getInstance());
                // Prefills only when a name exists. The cursor moves to the end and setEditLength
                // receives the same length; for example, a 6-character name gives a selection and
                // an edit length of 6.
                if (!TextUtils.isEmpty(roomAttributes.getName())) {
                    primaryInput.setText(roomAttributes.getName());
                    primaryInput.setSelection(primaryInput.getText().length());
                    primaryInput.setEditLength(primaryInput.getText().length());
                }
                divider.setVisibility(View.GONE);
                break;
            case TYPE_PASSWORD:
            case TYPE_PASSWORD_AND_LOCK:
                primaryInput.setVisibility(View.VISIBLE);
                secondaryInput.setVisibility(View.GONE);
                // Four characters at most, and DigitsKeyListener only accepts the characters 0 to
                // 9. onOptClick still rejects codes shorter than four digits.
                primaryInput.setEditMaxLength(4);
                primaryInput.setInputType(InputType.TYPE_NULL);
                primaryInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                if (!TextUtils.isEmpty(roomAttributes.getPassword())) {
                    primaryInput.setText(roomAttributes.getPassword());
                    primaryInput.setSelection(primaryInput.getText().length());
                    primaryInput.setEditLength(primaryInput.getText().length());
                }
                divider.setVisibility(View.GONE);
                break;
            case TYPE_WELCOME_MSG:
                primaryInput.setVisibility(View.GONE);
                secondaryInput.setVisibility(View.VISIBLE);
                // The welcome message uses the second input, limited to 50 characters and
                // prefilled from roomAttributes.
                secondaryInput.setEditMaxLength(50);
                if (!TextUtils.isEmpty(roomAttributes.getWelcomeMsg())) {
                    secondaryInput.setText(roomAttributes.getWelcomeMsg());
                    secondaryInput.setSelection(secondaryInput.getText().length());
                    secondaryInput.setEditLength(secondaryInput.getText().length());
                }
                divider.setVisibility(View.GONE);
                break;
            case TYPE_NICKNAME:
                primaryInput.setVisibility(View.VISIBLE);
                secondaryInput.setVisibility(View.GONE);
                // The nickname uses the first input, limited to 10 characters and prefilled from
                // loginInfo.
                primaryInput.setEditMaxLength(10);
                if (!TextUtils.isEmpty(loginInfo.getNickName())) {
                    primaryInput.setText(loginInfo.getNickName());
                    primaryInput.setSelection(primaryInput.getText().length());
                    primaryInput.setEditLength(primaryInput.getText().length());
                }
                divider.setVisibility(View.GONE);
                break;
            case TYPE_SIGNATURE:
                primaryInput.setVisibility(View.GONE);
                secondaryInput.setVisibility(View.VISIBLE);
                // The signature uses the second input, limited to 32 characters and prefilled from
                // loginInfo.
                secondaryInput.setEditMaxLength(32);
                divider.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(loginInfo.getSignature())) {
                    secondaryInput.setText(loginInfo.getSignature());
                    secondaryInput.setSelection(secondaryInput.getText().length());
                    secondaryInput.setEditLength(secondaryInput.getText().length());
                }
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Back closes the dialog without sending any request.
        dismiss();
    }

    @Override
    public void onOptClick() {
        // Each branch reads the input its mode uses through readInput. Name, password and nickname
        // must be non-empty; the welcome message and signature may be sent empty.
        switch (mode) {
            case TYPE_ROOM_NAME:
                String name = readInput(primaryInput, false);
                if (null != name) {
                    submitName(name);
                }
                break;
            case TYPE_PASSWORD:
                String password = readInput(primaryInput, false);
                if (null != password) {
                    // Length is checked again here. For example, 123 shows the four-digit toast
                    // and sends nothing, while 1234 is submitted.
                    if (password.length() != 4) {
                        ToastUtils.makeText(context, R.string.room_password_length_must_4_digits, Toast.LENGTH_SHORT).show();
                    } else {
                        submitPassword(password);
                    }
                }
                break;
            case TYPE_PASSWORD_AND_LOCK:
                String password_lock = readInput(primaryInput, false);
                if (null != password_lock) {
                    if (password_lock.length() != 4) {
                        ToastUtils.makeText(context, R.string.room_password_length_must_4_digits, Toast.LENGTH_SHORT).show();
                    } else {
                        // isVip is always passed as true from this dialog.
                        submitPasswordAndLock(password_lock, true);
                    }
                }
                break;
            case TYPE_WELCOME_MSG:
                String msg = readInput(secondaryInput, true);
                if (null != msg) {
                    submitWelcomeMsg(msg);
                }
                break;
            case TYPE_NICKNAME:
                String nickName = readInput(primaryInput, false);
                if (null != nickName) {
                    submitNickName(nickName);
                }
                break;
            case TYPE_SIGNATURE:
                String signature = readInput(secondaryInput, true);
                if (null != signature) {
                    submitSignature(signature);
                }
                break;
        }
    }

    private String readInput(EditText editText, boolean canEmpty) {
        // A null view or null text is treated exactly like a blank field by the checks below.
        String value = (null == editText || null == editText.getText()) ? "" : editText.getText().toString();
        if (TextUtils.isEmpty(value)) {
            // For example, an empty signature is returned as an empty value and sent. An empty
            // nickname shows the input notice toast and returns null, so onOptClick skips the
            // request.
            if (canEmpty) {
                return value;
            } else {
                ToastUtils.makeText(context, R.string.dialog_input_notice, Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return value;
    }

    private void showLoading() {
        // Each call builds a new LoadingDialog and replaces the field. The request callbacks use whatever
        // loadingDialog holds when they run.
        loadingDialog = new LoadingDialog(context);
        loadingDialog
                .setLoadingText(context.getString(R.string.is_submit))
                .setSuccessText(context.getString(R.string.submit_success))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
    }

    private void submitPassword(String password) {
        showLoading();
        // The request is asynchronous. The dialog stays open behind the loader until one of the
        // two callbacks runs; every submit method below follows this flow.
        ApiClient.api().modifyPassword(password).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                // For STATUS_NOTICE_TOAST the toast shows the errMsg returned with the failure;
                // any other code shows the generic request_error_modify text.
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> apiResult) {
                // On success the loader switches to its success state, then the listener gets the
                // new password, then the dialog closes.
                loadingDialog.loadSuccess();
                listener.onPasswordChanged(password);
                dismiss();
            }
        });
    }

    private void submitPasswordAndLock(String password, boolean isVip) {
        showLoading();
        // Same flow as submitPassword, sent through setPasswordAndLock. Success is also reported
        // through onPasswordChanged.
        ApiClient.api().setPasswordAndLock(password, isVip).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> apiResult) {
                loadingDialog.loadSuccess();
                listener.onPasswordChanged(password);
                dismiss();
            }
        });
    }

    private void submitName(String name) {
        showLoading();
        // Same request flow; on success the new room name goes to onNameChanged.
        ApiClient.api().modifyName(name).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> apiResult) {
                loadingDialog.loadSuccess();
                listener.onNameChanged(name);
                dismiss();
            }
        });
    }

    private void submitWelcomeMsg(String msg) {
        showLoading();
        // Same request flow; on success the welcome message goes to onNoticeChanged.
        ApiClient.api().modifyWelcomeMsg(msg).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> apiResult) {
                loadingDialog.loadSuccess();
                listener.onNoticeChanged(msg);
                dismiss();
            }
        });
    }

    private void submitNickName(String nickName) {
        showLoading();
        // Same request flow for the profile nickname.
        ApiClient.api().modifyUserNickName(nickName).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> apiResult) {
                loadingDialog.loadSuccess();
                // The nickname is reported through onNameChanged, the same callback the room name
                // uses.
                listener.onNameChanged(nickName);
                // Also writes the new nickname into loginInfo, sets its default-user flag to
                // false, and saves it with UserSession.saveLogin before closing.
                loginInfo.setNickName(nickName);
                loginInfo.setDefUserInfo(false);
                UserSession.getInstance().saveLogin(context, loginInfo);
                dismiss();
            }
        });
    }

    private void submitSignature(String signature) {
        showLoading();
        ApiClient.api().modifyUserSignature(signature).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loadingDialog.close();
                if (errCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_modify, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> apiResult) {
                loadingDialog.loadSuccess();
                // The signature is reported through onNoticeChanged, then written into loginInfo
                // and saved the same way as the nickname.
                listener.onNoticeChanged(signature);
                loginInfo.setSignature(signature);
                loginInfo.setDefUserInfo(false);
                UserSession.getInstance().saveLogin(context, loginInfo);
                dismiss();
            }
        });
    }
}
