/*
 * Collects a verification code for binding a phone number and submits it. Construction sets up a
 * full-screen window, masks the number and starts a 60-second countdown that keeps the resend text
 * disabled. After the countdown, tapping that text requests a new code through sendVerifyCode,
 * which restarts the countdown on success. When the input view reports a complete code, onComplete
 * passes it to bindPhone, which shows a loading dialog, calls the bind API and, on success,
 * dismisses and notifies PhoneBindCallback. dismiss cancels the countdown so no tick touches the
 * views afterwards.
 */
package app.room.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.liveroom.R;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.wynsbin.vciv.VerificationCodeInputView;

import app.device.ToastUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/**
 * 验证验证码的dialog
 */
public class PhoneVerifyCodeDialog extends NoTitleDialog implements VerificationCodeInputView.OnInputListener {

    public String phone;
    public VerificationCodeInputView codeInputView;
    public TextView timeText;
    public LoadingDialog loadingDialog;
    public Boolean codeComplete = false;
    public Context context;
    public PhoneBindCallback callback;
    /**
     * 60 000 ms in total with a tick every 1 000 ms; onTick shows whole remaining seconds, e.g. 42
     * 300 ms left shows 42.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            timeText.setText(getContext().getString(R.string.fragment_mine_input_ver_code_send_repeat, l / 1000));
            timeText.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timeText.setEnabled(true);
            timeText.setText(R.string.fragment_mine_input_ver_code_send);
            this.cancel();
        }
    };

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    private void sendVerifyCode(String phone) {
        // A resend asks for a bind code, the same request BindPhoneActivity sent first.
        ApiClient.api().bindPhoneVerifyCode(phone).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int code, @Nullable String e) {
                // loadingDialog is created only by bindPhone, so it can still be null when a
                // resend fails before any bind.
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                // When the code equals ApiResult.STATUS_NOTICE_TOAST the server's message e is
                // shown; any other code shows a fixed error text.
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, e, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_bind_phone_verify_code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> animResApiResult) {
                // The countdown restarts only when the resend succeeds; a failure leaves the
                // resend text enabled for another try.
                countDownTimer.start();
                Toast.makeText(context, context.getResources().getString(R.string.activity_login_send_code_success),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoading() {
        // Each call creates a new LoadingDialog, and the bind callbacks close or finish whichever
        // instance this call stored.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setLoadingText(context.getString(R.string.is_submit))
                .setSuccessText(context.getString(R.string.submit_success))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
    }

    public PhoneVerifyCodeDialog(@NonNull Context context, String phone) {
        super(context);
        setContentView(R.layout.bind_phone_ver_code_input);
        this.context = context;
        this.phone = phone;
        Window window = getWindow();
        // The cast requires the context to be an Activity; any other Context makes the constructor
        // throw ClassCastException.
        com.gyf.immersionbar.ImmersionBar.with((Activity) context, this)
                .fullScreen(true)
                .init();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // initViews runs after setContentView so that its findViewById calls find the layout's
        // views.
        initViews();
    }

    @Override
    public void onInput() {
        codeComplete = false;
    }

    public void initViews() {
        StringBuffer strb = new StringBuffer(phone);
        // Characters at indices 3 to 6 become four asterisks, so an 11-digit number keeps its
        // first three and last four digits.
        strb.replace(3, 7, "****");
        codeInputView = findViewById(R.id.verCodeInputView);
        TextView phoneNumber = findViewById(R.id.ver_code_bind_phone_number);
        phoneNumber.setText(getContext().getString(R.string.fragment_mine_input_ver_code_send_number, strb.toString()));
        timeText = findViewById(R.id.ver_code_bind_phone_time);
        EditText editText = codeInputView.getEditText();
        editText.setInputType(InputType.TYPE_NULL);
        DigitsKeyListener digitsListener = DigitsKeyListener.getInstance("1234567890");
        // Key input is limited to the digits 0 to 9.
        editText.setKeyListener(digitsListener);
        codeInputView.setOnInputListener(this);
        // Starting here locks the resend text for the first 60 seconds after the dialog opens.
        countDownTimer.start();
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode(phone);
            }
        });
    }

    public void setCallback(PhoneBindCallback callback) {
        this.callback = callback;
    }

    private void bindPhone(String phone, String code) {
        showLoading();
        ApiClient.api().bindPhone(phone, code).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int code, @Nullable String e) {
                // showLoading set loadingDialog before the request, so it is present in both
                // callbacks.
                loadingDialog.close();
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(context, e, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(context, R.string.request_error_bind_phone, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> animResApiResult) {

                // loadSuccess runs before dismiss, and the callback fires only after this dialog
                // and its countdown are gone.
                loadingDialog.loadSuccess();
                dismiss();
                if (callback != null) {
                    callback.onPhoneBound();
                }
            }
        });
    }

    @Override
    public void onComplete(String str) {
        // The entered code goes straight to bindPhone with the phone given at construction.
        bindPhone(phone, str);
    }

    public interface PhoneBindCallback {
        void onPhoneBound();
    }

}
