/*
 * Shows the user's real-name verification details: it requests them from the server once when the
 * screen opens and fills the name, phone number and card number views. A blocking loading dialog
 * is shown for the duration of the request. On failure a toast shows the server's message or a
 * generic error.
 */
package com.obleza.liveroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.obleza.liveroom.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.obleza.liveroom.bean.RealNameInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import app.device.ToastUtils;
import app.room.base.BaseRoomActivity;

/**
 * 实名认证信息
 */
public class RealNameInfoActivity extends BaseRoomActivity implements ToolbarView.Listener {

    /**
     * Replaced on each showLoading call; the previous dialog is closed first.
     */
    public LoadingDialog loadingDialog;

    public TextView realNameView;
    public TextView phoneNumberView;
    public TextView cardNumberView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_info);
        initViews();
    }

    /**
     * The toolbar is set to title mode with this activity as listener, so its back action calls
     * onBackClick. The info request starts after the views are bound.
     */
    private void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        ToolbarView toolBarView = findViewById(R.id.toolBarView);
        toolBarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolBarView.setTitle(R.string.activity_real_name_title);
        toolBarView.setBoldTitle();
        toolBarView.applyTheme(R.color.white, R.drawable.ic_back_black, R.color.textTitle);
        realNameView = findViewById(R.id.realName);
        phoneNumberView = findViewById(R.id.phoneNumber);
        cardNumberView = findViewById(R.id.cardNumber);
        loadRealNameInfo();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onOptClick() {
        // ignore
    }

    /**
     * Both callbacks dismiss the dialog before handling the result, so it never stays open after
     * the request ends.
     */
    private void loadRealNameInfo() {
        showLoading();
        retrofit2.Call<ApiResult<RealNameInfo>> call = ApiClient.api().realNameInfo();
        call.enqueue(new ApiCallback<RealNameInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<RealNameInfo> realNameInfoApiResult) {
                dismissLoading();
                showRealNameInfo(realNameInfoApiResult.getData());
            }

            @Override
            public void onFail(int responseCode, @Nullable String message) {
                dismissLoading();
                // For STATUS_NOTICE_TOAST the server's message is shown as is. Any other failure
                // shows the generic real-name info error.
                if (responseCode == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.fromText(RealNameInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.fromRes(RealNameInfoActivity.this, R.string.request_error_real_name_info, Toast.LENGTH_SHORT).show();
                }
            }
        });
        addRequest(call);
    }

    /**
     * Closes any dialog still open before creating a new one, so repeated loads never stack
     * dialogs. Back presses are intercepted while it shows.
     */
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

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    /**
     * Null data leaves every view unchanged, and each empty field keeps whatever text its view
     * already had.
     */
    private void showRealNameInfo(RealNameInfo realNameInfo) {
        if (realNameInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(realNameInfo.getName())) {
            realNameView.setText(realNameInfo.getName());
        }
        if (!TextUtils.isEmpty(realNameInfo.getPhoneNumber())) {
            phoneNumberView.setText(realNameInfo.getPhoneNumber());
        }
        if (!TextUtils.isEmpty(realNameInfo.getCardNumber())) {
            cardNumberView.setText(realNameInfo.getCardNumber());
        }
    }
}
