/*
 * Collects a real name and an 18-character ID number, checks both on the device, and submits them
 * to the server. The submit button leads to validateAndSubmit, which stops with a toast at the
 * first failing check. Only when all four checks pass does submitRealName send the request, with a
 * loading dialog up. On success for a logged-in user, the card number is written into the saved
 * login info and a local broadcast announces the change. The screen then hands over to
 * RealNameInfoActivity and finishes itself. The from-type extra only chooses the heading text.
 */
package com.obleza.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obleza.liveroom.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import app.room.base.BaseRoomActivity;
import app.device.UserSession;
import app.device.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckNameInfoActivity extends BaseRoomActivity implements ToolbarView.Listener, View.OnClickListener {
    /**
     * Intent extra read in initView. When it is absent, FROM_TYPE_DEFAULT applies.
     */
    public static final String EXTRA_FROM_TYPE = "intentFromType";
    public static final int FROM_TYPE_DEFAULT = 1;
    public static final int FROM_TYPE_OTHER = 2;
    /**
     * Holds only the latest loading dialog. showLoading closes the previous one before replacing
     * it.
     */
    public LoadingDialog loadingDialog;
    public TextView nameInput;
    public TextView cardNumberInput;
    public int fromType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        initView();
    }


    /**
     * Handles clicks routed to the activity itself. initView also gives the submit button its own
     * listener, and both paths lead to validateAndSubmit.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_real_name) {
            validateAndSubmit();
        }
    }

    private void validateAndSubmit() {
        String realName = nameInput.getText().toString();
        String cardNumber = cardNumberInput.getText().toString();
        // The empty checks come first, so a blank field gets its own prompt instead of the format
        // message.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.makeText(this, R.string.name_input_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils.makeText(this, R.string.card_number_input_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidName(realName)) {
            ToastUtils.makeText(this,R.string.activity_real_name_hint_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidIdCard(cardNumber)){
            ToastUtils.makeText(this,R.string.activity_real_name_hint_card, Toast.LENGTH_SHORT).show();
            return;
        }

        submitRealName(realName,cardNumber);
    }

    /**
     * Accepts 2 to 6 characters, all in the CJK range U+4E00 to U+9FA5, with at most one · or •
     * between two non-empty runs. A leading or trailing dot, two dots, or any Latin letter, digit
     * or space fails the regex. Null returns false.
     */
    public static boolean isValidName(String name) {
        if (name == null) return false;
        int len = name.length();
        if (len < 2 || len > 6) return false; // 假设名字中间用•或·分割
        String regex = "^^[\\x{4e00}-\\x{9fa5}]+[·•]?[\\x{4e00}-\\x{9fa5}]+$";
        return name.matches(regex);
    }


    /**
     * Requires exactly 18 characters. The first 17 must be digits, the last must match a computed
     * check character, and characters 6 to 13 must be a yyyyMMdd date not after now.
     */
    public boolean isValidIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) return false;
        int[] factor = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        char[] verifyCode = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3',
                '2' };
        char lastChar = idCard.charAt(17);
        // Accepts lowercase x by mapping it to the uppercase X used in the check table.
        if (lastChar == 'x') lastChar = 'X';
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            if (i == 17) continue; // 跳过最后一位
            if (idCard.charAt(i) < '0' || idCard.charAt(i) > '9') return false;
            // Weights each of the first 17 digits by the factor at its position. Any non-digit
            // returns false at once.
            sum += (idCard.charAt(i) - '0') * factor[i];
        }
        // The weighted sum modulo 11 indexes verifyCode to give the required last character. For
        // example, remainder 0 requires '1', 2 requires 'X' and 10 requires '2'.
        if (lastChar != verifyCode[sum % 11]) {
            return false;
        }
        try {
            // substring(6, 14) takes the eight characters after the first six, parsed as year,
            // month and day.
            String birthday = idCard.substring(6, 14);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            java.util.Date now = new java.util.Date();
            java.util.Date birthDate = sdf.parse(birthday);
            if (birthDate.after(now)) return false; // 出生日期不能在未来
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {

    }

    /**
     * showLoading runs before enqueue and both callbacks hide the dialog, so it stays up for the
     * whole request.
     */
    private void submitRealName(String realName, String cardNumber) {
        showLoading();
        retrofit2.Call<ApiResult<ApiNoData>> request = ApiClient.api().checkRealName(realName, cardNumber);
        request.enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onFail(int code, @Nullable String message) {
                hideLoading();
                // A notice-dialog status shows the server's message text. Any other failure code
                // shows a fixed failure string.
                if (code == ApiResult.STATUS_NOTICE_DIALOG) {
                    ToastUtils.makeText(CheckNameInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(CheckNameInfoActivity.this,
                            R.string.request_real_name_check_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                hideLoading();
                // Without a logged-in session, a success only hides the loading dialog. Nothing is
                // saved and the form stays open.
                if (UserSession.getInstance().isLoggedIn()) {
                    LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();
                    loginInfo.setRealIdcard(cardNumber);
                    UserSession.getInstance().saveLogin(CheckNameInfoActivity.this, loginInfo);
                    // The broadcast is sent only after the updated login info has been saved.
                    sendRealNameBroadcast();
                    goToRealNameInfo();
                }
            }
        });
        addRequest(request);
    }

    private void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ToolbarView toolbarView = findViewById(R.id.toolBarView);
        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbarView.setTitle(R.string.activity_real_name_title);
        toolbarView.setBoldTitle();
        toolbarView.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        toolbarView.setStatusBarVisibility(View.GONE);
        nameInput = findViewById(R.id.realNameEt);
        cardNumberInput = findViewById(R.id.cardNumberEt);
        TextView titleTv = findViewById(R.id.title_real_name);
        // Any value other than FROM_TYPE_DEFAULT, FROM_TYPE_OTHER included, selects the second
        // heading.
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, FROM_TYPE_DEFAULT);
        if (fromType == FROM_TYPE_DEFAULT) {
            titleTv.setText(R.string.activity_role_info_check);
        } else {
            titleTv.setText(R.string.activity_role_info_check_two);
        }
        findViewById(R.id.submit_real_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }


    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
    }


    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    private void sendRealNameBroadcast() {
        Intent intent = new Intent("ACTION_LOCAL_BROADCAST_UPDATE_REAL_NAME_STATUS");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void goToRealNameInfo() {
        Intent intent = new Intent(CheckNameInfoActivity.this, RealNameInfoActivity.class);
        startActivity(intent);
        // Finishing here removes the form, so going back from the info screen does not return to
        // it.
        finish();
    }
}
