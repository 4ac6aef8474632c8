/*
 * Phone-binding page. onClick checks the typed number's length. sendVerifyCode requests a code
 * and, on success, remembers the number and opens PhoneVerifyCodeDialog with this activity as its
 * callback. When the dialog reports the bind, onPhoneBound writes the number into the saved login
 * and finishes the way intentType asks. The phone field is the state the request and that callback
 * share.
 */
package com.obleza.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.device.ToastUtils;
import app.device.UserSession;
import app.room.base.BaseRoomActivity;
import app.room.dialog.PhoneVerifyCodeDialog;
import app.ui.binding.BindPhoneBinding;
import retrofit2.Call;

/**
 * Binds a phone number to the logged-in account: the number gets a code (bindPhoneVerifyCode),
 * the code is typed in PhoneVerifyCodeDialog, which binds (bindPhone). What follows depends on the
 * caller's "intentType".
 */
public class BindPhoneActivity extends BaseRoomActivity implements ToolbarView.Listener, View.OnClickListener,
        PhoneVerifyCodeDialog.PhoneBindCallback {

    /**
     * Intent key for the caller's TYPE_* choice, read once in onCreate.
     */
    public static final String EXTRA_INTENT_TYPE = "intentType";
    /** Right after a new QQ/WeChat account logged in: binding may be skipped. */
    public static final int TYPE_AFTER_LOGIN = 1;
    /** Started for a result: success is result code 1 with UserInfoEditActivity.EXTRA_IS_SUCCESS. */
    public static final int TYPE_FOR_RESULT = 2;
    /** First step of the real-name check, which follows once the phone is bound. */
    public static final int TYPE_REAL_NAME = 3;

    public BindPhoneBinding binding;
    public int intentType;
    /**
     * Set only after a code was sent successfully. onPhoneBound saves this value, so it is the
     * number that received the code, not whatever the field holds later.
     */
    public String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Without the extra, the page behaves as if started for a result.
        intentType = getIntent().getIntExtra(EXTRA_INTENT_TYPE, TYPE_FOR_RESULT);

        // The toolbar's back arrives at onBackClick and the layout's own back view at onClick;
        // both just finish.
        binding.toolBarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        binding.toolBarView.setTitle(R.string.activity_bind_phone_title);
        binding.toolBarView.setBoldTitle();
        binding.toolBarView.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        // The code is typed in PhoneVerifyCodeDialog, not on this page.
        binding.verCodeEt.setVisibility(View.GONE);
        // Skip is offered only right after login; the other entry types leave only back.
        binding.skip.setVisibility(intentType == TYPE_AFTER_LOGIN ? View.VISIBLE : View.GONE);

        binding.sendCode.setOnClickListener(this);
        binding.bindPhone.setOnClickListener(this);
        binding.skip.setOnClickListener(this);
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons do the same thing here: because the code is typed in the dialog, "bind"
        // also just asks for a code.
        if (id == R.id.sendCode || id == R.id.bind_phone) {
            String number = binding.phoneNumber.getText().toString();
            // Same rule as the login page: exactly 11 characters.
            if (number.length() != 11) {
                ToastUtils.makeText(this, R.string.fragment_mine_input_number_error_notice, Toast.LENGTH_SHORT).show();
                return;
            }
            sendVerifyCode(number);
        } else if (id == R.id.skip || id == R.id.back) {
            finish();
        }
    }

    private void sendVerifyCode(final String number) {
        // Disabled until the request answers, on success and on failure alike, so a double tap
        // does not send two codes.
        binding.sendCode.setEnabled(false);
        Call<ApiResult<ApiNoData>> call = ApiClient.api().bindPhoneVerifyCode(number);
        call.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                binding.sendCode.setEnabled(true);
                // Remembered only now, once the server accepted the number.
                phone = number;
                ToastUtils.makeText(BindPhoneActivity.this, R.string.activity_login_send_code_success, Toast.LENGTH_SHORT).show();
                // The dialog gets the number and, through setCallback, reports a successful bind
                // to onPhoneBound.
                PhoneVerifyCodeDialog dialog = new PhoneVerifyCodeDialog(BindPhoneActivity.this, number);
                dialog.setCallback(BindPhoneActivity.this);
                dialog.show();
            }

            @Override
            public void onFail(int code, @Nullable String errorMsg) {
                binding.sendCode.setEnabled(true);
                // For the already-bound and notice codes, the server's own message is shown. The
                // other known codes map to fixed strings, and anything else gets the generic bind
                // error.
                switch (code) {
                    case ApiResult.STATUS_PHONE_ALREADY_BIND:
                    case ApiResult.STATUS_NOTICE_TOAST:
                        ToastUtils.makeText(BindPhoneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_REQUEST_FREQUENTLY:
                        ToastUtils.makeText(BindPhoneActivity.this, R.string.request_error_phone_login_verify_code_frequently, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_PHONE_NUMBER_ERROR:
                        ToastUtils.makeText(BindPhoneActivity.this, R.string.request_error_phone_login_phone_number_error, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        ToastUtils.makeText(BindPhoneActivity.this, R.string.request_error_bind_phone_verify_code, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        addRequest(call);
    }

    @Override
    public void onPhoneBound() {
        // The pages that show the number read it back from the saved login.
        LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();
        // Changes the saved login in place, then persists it with saveLogin.
        loginInfo.setPhoneNumber(phone);
        UserSession.getInstance().saveLogin(this, loginInfo);
        // TYPE_FOR_RESULT returns code 1 with the starting intent plus the success flag.
        // TYPE_REAL_NAME moves on to CheckNameInfoActivity. TYPE_AFTER_LOGIN just finishes.
        if (intentType == TYPE_FOR_RESULT) {
            setResult(1, getIntent().putExtra(UserInfoEditActivity.EXTRA_IS_SUCCESS, true));
        } else if (intentType == TYPE_REAL_NAME) {
            startActivity(new Intent(this, CheckNameInfoActivity.class));
        }
        finish();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {

    }
}
