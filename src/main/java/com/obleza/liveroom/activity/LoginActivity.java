/*
 * Drives the login screen, which signs a user in either by phone number plus SMS verification code
 * or by QQ or Weixin authorization through the Umeng share SDK. Taps reach onClick, which checks
 * the agreement box and input length before calling sendVerifyCode, loginByPhone or the SDK;
 * third-party results arrive in authListener, which then posts its own server login. Each login
 * that returns data saves the LoginInfo in UserSession, launches MainActivity and finishes this
 * screen, while failures map server codes to toasts or the banned dialog. One loading dialog at a
 * time is held in loadingDialog, and the send-code view's enabled state is shared between
 * sendVerifyCode and countDownTimer.
 */
package com.obleza.liveroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import app.room.base.BaseRoomActivity;
import app.room.dialog.NoticeDialog;
import app.room.dialog.WelcomeDialog;
import app.search.history.StatEvents;
import app.device.AppPrefs;
import app.device.FastClickUtils;
import app.room.common.util.IdUtil;
import app.device.Logger;
import app.device.ToastUtils;
import app.device.UserSession;
import retrofit2.Call;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered in initViews as the click listener for the two third-party buttons, the login button
 * and the send-code view.
 */
public class LoginActivity extends BaseRoomActivity implements View.OnClickListener {

    public static final String TAG = "LoginActivity";

    public static final int SOURCE_FIRST = 1;
    public static final int SOURCE_SECOND = 2;
    public static final int SOURCE_THIRD = 3;

    public static final String FIRST_LOGIN_KEY = "isFirstLogin";

    public EditText phoneNumberEt;
    public EditText verCodeEt;
    public TextView sendCodeView;

    public LoadingDialog loadingDialog;
    public CheckBox agreementCheckBox;

    /**
     * Runs for 60 000 ms with a tick every 1000 ms. sendVerifyCode disables the send-code view
     * before its request, and only onFinish or a failed request enables it again, so a successful
     * send blocks a new one for the full minute.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division: 45 300 ms remaining gives 45.
            getSendCodeView(LoginActivity.this).setText(getString(R.string.fragment_mine_input_ver_code_send_repeat, millisUntilFinished / 1000));
            getSendCodeView(LoginActivity.this).setTextColor(getResources().getColor(R.color.textDisable));
        }

        @Override
        public void onFinish() {
            // Once the minute has run out, enables the view and restores its normal color and
            // label.
            getSendCodeView(LoginActivity.this).setEnabled(true);
            getSendCodeView(LoginActivity.this).setTextColor(getResources().getColor(R.color.sendCodeEnableColor));
            getSendCodeView(LoginActivity.this).setText(R.string.fragment_mine_input_ver_code_send);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();

        // Configured before any third-party button can be pressed, so the getPlatformInfo calls in
        // startQqLogin and startWeixinLogin run with this setting.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        StatEvents.LoginEvents.loginPageOpen(fromSource);

        // show the banned notice when opened for a banned account
        if(fromSource == 4006){
            showBannedDialog();
        }
        // The welcome dialog is shown whenever the stored flag reads false; nothing in this class
        // writes that flag.
        boolean showWelcomeDialog = AppPrefs.getInstance(this).getBoolean("showWelcomeDialog");
        if(!showWelcomeDialog) {
            WelcomeDialog dialog = new WelcomeDialog(this);
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops onTick and onFinish from touching sendCodeView after the screen
        // is gone; the SDK instance is released after super.onDestroy.
        if(countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
        UMShareAPI.get(LoginActivity.this).release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the SDK receives the outcome of the authorization screens it
        // started and can call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        sendCodeView = findViewById(R.id.sendCode);

        phoneNumberEt = findViewById(R.id.phoneNumberEt);
        verCodeEt = findViewById(R.id.verCodeEt);

        findViewById(R.id.loginQq).setOnClickListener(this);
        findViewById(R.id.loginWx).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);

        agreementCheckBox = findViewById(R.id.agreement);
        // LinkMovementMethod is what lets the ClickableSpans from buildAgreementText receive taps;
        // without it the matched text would only be colored.
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreementCheckBox.setText(buildAgreementText());

        sendCodeView.setOnClickListener(this);

        phoneNumberEt.requestFocus();
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the FastClickUtils window are dropped before any analytics event or
        // request.
        if(FastClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.loginQq:
                StatEvents.LoginEvents.loginWithType(fromSource, "qq");
                // Both third-party logins and the phone login require the agreement box to be
                // checked; requesting a code does not.
                if (!agreementCheckBox.isChecked()) {
                    ToastUtils.makeText(this, R.string.activity_login_tips, Toast.LENGTH_SHORT).show();
                    return;
                }
                startQqLogin();
                break;
            case R.id.loginWx:
                StatEvents.LoginEvents.loginWithType(fromSource, "weixin");
                if (!agreementCheckBox.isChecked()) {
                    ToastUtils.makeText(this, R.string.activity_login_tips, Toast.LENGTH_SHORT).show();
                    return;
                }
                startWeixinLogin();
                break;
            case R.id.sendCode:{
                StatEvents.LoginEvents.loginPhoneResult(fromSource);
                // Only the length is checked: any 11-character input passes, and sendVerifyCode
                // gets the raw text.
                if (phoneNumberEt == null || phoneNumberEt.getText().toString().length() != 11) {
                    ToastUtils.makeText(this, getString(R.string.fragment_mine_input_number_error_notice), Toast.LENGTH_SHORT).show();
                    return;
                }
                sendVerifyCode(phoneNumberEt.getText().toString());
                break;
            }
            case R.id.login: {
                StatEvents.LoginEvents.loginAbort(fromSource);
                if (!agreementCheckBox.isChecked()) {
                    ToastUtils.makeText(this, R.string.activity_login_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The code must be non-empty first; then the phone number must be exactly 11
                // characters, otherwise a parameter error toast is shown and no request is made.
                if (TextUtils.isEmpty(verCodeEt.getText().toString())) {
                    ToastUtils.makeText(this, getString(R.string.activity_login_ver_code), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (phoneNumberEt.getText() != null && phoneNumberEt.getText().toString().length() == 11) {
                    loginByPhone(phoneNumberEt.getText().toString(), verCodeEt.getText().toString());
                } else {
                    ToastUtils.makeText(this, getString(R.string.activity_login_params_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the agreement label by searching the resource text with two regular expressions, also
     * read from resources, and marking every match blue and clickable. A match of the first
     * pattern opens the user agreement page and a match of the second the service agreement page,
     * both through WebActivity. A pattern with no match leaves that part as plain text. Adding
     * spans does not change the characters, so matcher positions stay valid while spans are set.
     * updateDrawState is overridden without calling super, so the default link color and underline
     * are dropped and the color comes only from the ForegroundColorSpan.
     */
    private CharSequence buildAgreementText() {
        String agreementText = getString(R.string.activity_login_agreement);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(agreementText);
        Pattern userAgreementPattern = Pattern.compile(getString(R.string.login_policy_match_user));
        Pattern serviceAgreementPattern = Pattern.compile(getString(R.string.login_policy_match_agree));
        Matcher userAgreementMatcher = userAgreementPattern.matcher(stringBuilder);
        Matcher serviceAgreementMatcher = serviceAgreementPattern.matcher(stringBuilder);
        int userAgreementStart, userAgreementEnd, serviceAgreementStart, serviceAgreementEnd;
        while (userAgreementMatcher.find()) {
            userAgreementStart = userAgreementMatcher.start();
            userAgreementEnd = userAgreementMatcher.end();
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(LoginActivity.this, "", "http://agreement.example/live-web-mobile/user-agreement.html", 6000);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_blue)), userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color span is exclusive at both ends while the clickable span is
            // EXCLUSIVE_INCLUSIVE; the difference only shows if text is later inserted right after
            // the match.
            stringBuilder.setSpan(span, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        while (serviceAgreementMatcher.find()) {
            serviceAgreementStart = serviceAgreementMatcher.start();
            serviceAgreementEnd = serviceAgreementMatcher.end();
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(LoginActivity.this, "", "http://agreement.example/live-web-mobile/service-agreement.html", 6000);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_blue)), serviceAgreementStart, serviceAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(span, serviceAgreementStart, serviceAgreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * Disables the send-code view before the request so it cannot be tapped again while the
     * request is pending. On success the countdown keeps it disabled for a minute; on any failure
     * it is enabled again at once. Both outcomes first close the progress dialog opened here.
     */
    private void sendVerifyCode(String phoneNumber) {
        sendCodeView.setEnabled(false);
        showProgress(getString(R.string.activity_login_get_ver_code_loading));

        Call<ApiResult<ApiNoData>> apiCall = ApiClient.api().phoneLoginVerifyCode(phoneNumber);
        apiCall.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                dismissLoadingFor(LoginActivity.this);
                ToastUtils.makeText(LoginActivity.this, getString(R.string.activity_login_send_code_success), Toast.LENGTH_SHORT).show();
                countDownTimer.start();
            }

            @Override
            public void onFail(int code, @Nullable String errorMsg) {
                dismissLoadingFor(LoginActivity.this);
                // 短时间重复发送验证码
                // 手机号错误
                // 发送验证码失败
                switch (code) {
                    case ApiResult.STATUS_REQUEST_FREQUENTLY:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login_verify_code_frequently, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_PHONE_NUMBER_ERROR:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login_phone_number_error, Toast.LENGTH_SHORT).show();
                        break;
                    // STATUS_NOTICE_TOAST shows the server's own message text instead of a local
                    // string.
                    case ApiResult.STATUS_NOTICE_TOAST:
                        ToastUtils.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login_verify_code, Toast.LENGTH_SHORT).show();
                        break;
                }
                getSendCodeView(LoginActivity.this).setEnabled(true);
            }
        });
        addRequest(apiCall);
    }

    /**
     * Both third-party paths check that the app is installed first; otherwise only a toast is
     * shown and authListener is never invoked.
     */
    private void startQqLogin() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        } else {
            ToastUtils.makeText(this, R.string.login_qq_no_install, Toast.LENGTH_SHORT).show();
        }
    }

    private void startWeixinLogin() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            ToastUtils.makeText(this, R.string.login_weixin_no_install, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts phone and code behind the login loading dialog. Success with data saves the session,
     * opens MainActivity with 1 for a new user or 0 otherwise, records the sign-in with provider
     * "0" and finishes. Success without data only shows a toast and leaves the screen open. A
     * failure maps its code to a toast or, for a banned account, the banned dialog, and then
     * records the error event.
     */
    private void loginByPhone(String phone, String verificationCode) {
        showLoading();
        Call<ApiResult<LoginInfo>> apiCall = ApiClient.api().phoneLogin(phone, verificationCode);
        ApiCallback<LoginInfo> apiCallback = new ApiCallback<LoginInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<LoginInfo> result) {
                dismissLoadingFor(LoginActivity.this);
                LoginInfo info = result.getData();
                if (info == null) {
                    ToastUtils.makeText(LoginActivity.this, R.string.request_error_login_result, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saved first, because the sign-in event below reads the user id back from
                // UserSession.
                UserSession.getInstance().saveLogin(LoginActivity.this, info);
                if (info.isNewUser()) {
                    MainActivity.launch(LoginActivity.this, 6000, 1,"");
                } else {
                    MainActivity.launch(LoginActivity.this, 6000, 0,"");
                }

                StatEvents.LoginEvents.loginTypeResult(fromSource, "phone");
                com.umeng.analytics.MobclickAgent.onProfileSignIn("0", IdUtil.toProfileId(UserSession.getInstance().getUserId()));
                LoginActivity.this.finish();
            }

            @Override
            public void onFail(int code, @Nullable String errorMsg) {
                dismissLoadingFor(LoginActivity.this);
                switch (code) {
                    case ApiResult.STATUS_VER_CODE_ERROR:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login_verify_code_error, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_REQUEST_FREQUENTLY:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login_verify_code_frequently, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_PHONE_NUMBER_ERROR:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login_phone_number_error, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_ACCOUNT_BANNED:
                        showAccountBanned(LoginActivity.this);
                        break;
                    case ApiResult.STATUS_NOTICE_TOAST:
                        ToastUtils.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login, Toast.LENGTH_SHORT).show();
                        break;
                }

                StatEvents.LoginEvents.loginTypeError(fromSource, "phone", code, errorMsg);
            }
        };
        // Set before enqueue, since the result may reach the callback any time after the call is
        // queued.
        apiCallback.setNeedInterceptResultCode(false);
        apiCall.enqueue(apiCallback);
        addRequest(apiCall);
    }

    /**
     * Receives the SDK's authorization events started by startQqLogin or startWeixinLogin. onStart
     * opens the loading dialog. onError and onCancel close it at once, but onComplete leaves it up
     * until the server login below answers, where both outcomes close it.
     */
    public UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingFor(LoginActivity.this);
        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.d(TAG, "第三方登录成功，platform：" + platform);
            // The SDK map supplies uid, iconurl, name and gender; a missing key yields null, and
            // gender is turned into 0, 1 or 2 by genderToCode.
            Call<ApiResult<LoginInfo>> apiCall = ApiClient.api().otherLogin(data.get("uid"), data.get("iconurl"), data.get("name"), getGenderCode(LoginActivity.this,data.get("gender")), "", platform.toString());

            ApiCallback<LoginInfo> apiCallback = new ApiCallback<LoginInfo>() {
                @Override
                public void onSuccess(@NonNull ApiResult<LoginInfo> result) {
                    dismissLoadingFor(LoginActivity.this);
                    LoginInfo info = result.getData();
                    if (info == null) {
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_login_result, Toast.LENGTH_SHORT).show();
                    } else {
                        UserSession.getInstance().saveLogin(LoginActivity.this, info);
                        // Third-party new users are launched with 2 where phone new users get 1;
                        // returning users get 0 on both paths.
                        if (info.isNewUser()) {
                            MainActivity.launch(LoginActivity.this, 6000, 2,"");
                        } else {
                            MainActivity.launch(LoginActivity.this, 6000, 0,"");
                        }

                        // Only QQ and WEIXIN record a sign-in, with provider strings "1" and "2";
                        // any other platform skips the events and just finishes.
                        switch (platform) {
                            case QQ:
                                StatEvents.LoginEvents.loginTypeResult(fromSource, "qq");
                                com.umeng.analytics.MobclickAgent.onProfileSignIn("1", IdUtil.toProfileId(UserSession.getInstance().getUserId()));
                                break;
                            case WEIXIN:
                                StatEvents.LoginEvents.loginTypeResult(fromSource, "weixin");
                                com.umeng.analytics.MobclickAgent.onProfileSignIn("2", IdUtil.toProfileId(UserSession.getInstance().getUserId()));
                                break;
                            default:
                                break;
                        }
                        LoginActivity.this.finish();
                    }
                }

                @Override
                public void onFail(int code, @Nullable String errorMsg) {
                    dismissLoadingFor(LoginActivity.this);
                    // Unlike the phone path, wrong-code, frequency and phone-number codes are not
                    // singled out here; every code except banned and notice gets the generic login
                    // error toast.
                    if (code == ApiResult.STATUS_ACCOUNT_BANNED) {
                        showAccountBanned(LoginActivity.this);
                    } else if (code == ApiResult.STATUS_NOTICE_TOAST) {
                        ToastUtils.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtils.makeText(LoginActivity.this, R.string.request_error_phone_login, Toast.LENGTH_SHORT).show();
                    }
                    switch (platform) {
                        case QQ:
                            StatEvents.LoginEvents.loginTypeError(fromSource, "qq", code, errorMsg);
                            break;
                        case WEIXIN:
                            StatEvents.LoginEvents.loginTypeError(fromSource, "weixin", code, errorMsg);
                            break;
                        default:
                            break;
                    }
                }
            };
            apiCallback.setNeedInterceptResultCode(false);
            apiCall.enqueue(apiCallback);
            addRequest(apiCall);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoadingFor(LoginActivity.this);
            ToastUtils.makeText(LoginActivity.this, getString(R.string.login_qq_auth_fail, t.getMessage()), Toast.LENGTH_LONG).show();
            Logger.d(TAG, "第三方登录失败，platform：" + platform + "，message：" + t);

            // The SDK's action value is passed in the error event's code position, as there is no
            // server code on this path.
            switch (platform) {
                case QQ:
                    StatEvents.LoginEvents.loginTypeError(fromSource, "qq", action, t.getMessage());
                    break;
                case WEIXIN:
                    StatEvents.LoginEvents.loginTypeError(fromSource, "weixin", action, t.getMessage());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling closes the dialog and shows a toast but records no analytics event.
            dismissLoadingFor(LoginActivity.this);
            ToastUtils.makeText(LoginActivity.this, R.string.login_qq_auth_cancel, Toast.LENGTH_LONG).show();
            Logger.d(TAG, "第三方登录取消，platform：" + platform);
        }
    };

    /**
     * Default sourceType that start passes when the caller gives none.
     */
    private static final int SOURCE_TYPE_DEFAULT = 4001;

    private void showLoading() {
        showProgress(getString(R.string.activity_login_is_loading));
    }

    /**
     * Any dialog already open is closed before a new one replaces it. That way loadingDialog
     * always holds the newest dialog, and dismissLoading closes only that one.
     */
    private void showProgress(String msg) {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(msg).setInterceptBack(true).setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim().setShowTime(1L).setRepeatCount(1).show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    /**
     * These static wrappers let the anonymous callbacks reach private members and sendCodeView
     * through an explicit activity argument.
     */
    public static void dismissLoadingFor(LoginActivity activity) {
        activity.dismissLoading();
    }

    public static void showLoadingFor(LoginActivity activity) {
        activity.showLoading();
    }

    public static void showAccountBanned(LoginActivity activity) {
        activity.showBannedDialog();
    }

    public static TextView getSendCodeView(LoginActivity activity) {
        return activity.sendCodeView;
    }

    public static int getGenderCode(LoginActivity activity, String gender) {
        return activity.genderToCode(gender);
    }

    /**
     * Not cancelable, so only the confirm button closes it. It is used both when the screen opens
     * with source 4006 and when the server returns STATUS_ACCOUNT_BANNED.
     */
    private void showBannedDialog() {
        NoticeDialog dialog = new NoticeDialog(this);
        dialog.setTitleText("");
        dialog.setMessage(getString(R.string.request_error_account_banned));
        dialog.setCancelable(false);
        dialog.setConfirmButton(R.string.dialog_confirm, view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Null or empty input returns 0; the first literal maps to 1, the second to 2, and anything
     * else to 0.
     */
    private int genderToCode(String gender) {
        if (TextUtils.isEmpty(gender)) return 0;
        switch (gender) {
            case "男":
                return 1;
            case "女":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * 跳转到登录页面
     */
    public static void start(Context context, int fromSource) {
        // Passes SOURCE_TYPE_DEFAULT, 4001, as the type extra.
        startWithType(context, fromSource, SOURCE_TYPE_DEFAULT);
    }

    /**
     * Puts the two ints in the "from" and "type" extras. FLAG_ACTIVITY_NEW_TASK is added when the
     * context is not an Activity, as Android requires for starting an activity from an application
     * or service context. Any exception is printed and swallowed, so a failed start is silent to
     * the caller.
     */
    public static void startWithType(Context context, int fromSource, int sourceType) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("from", fromSource);
            intent.putExtra("type", sourceType);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
