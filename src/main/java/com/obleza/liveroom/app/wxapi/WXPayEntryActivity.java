/*
 * Receives WeChat payment results through the WeChat open SDK and routes them as cancel, failure
 * or success. Both onCreate and onNewIntent pass the intent to the shared api field, which calls
 * onResp. A cancel shows a toast, records a stats event and asks the server to cancel the order
 * saved in AppPrefs with platform code 1. A failure shows a toast and reports the error. A success
 * hands the PayResp extData to PayResultVerifier.
 */
package com.obleza.liveroom.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;

import app.search.history.StatEvents;
import app.pay.PayResultVerifier;
import app.device.AppPrefs;
import app.device.Logger;
import app.device.ToastUtils;

/**
 * description：微信智能支付回调页面
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXPayEntryActivity";

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this instance, so it depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信客户端返回支付结果后回调此方法。
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d(TAG, "onPayFinish, errCode = " + baseResp.errCode + ", errStr = " + baseResp.errStr + ", openId = " + baseResp.openId + ", transaction = " + baseResp.transaction + ", getType = " + baseResp.getType() + ", checkArgs = " + baseResp.checkArgs());
        Logger.d(TAG, "onResp: 支付取消");

        // Responses of any other type are ignored and do not finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // 微信支付错误码：0 成功，-1 错误，-2 用户取消
            int errorCode = baseResp.errCode;
            // The -2 check comes before the PayResp cast, so a cancel is handled whatever the
            // concrete response class is.
            if (errorCode == -2) {
                showToastAndFinish("已取消支付");

                reportResult("", "支付取消");

                StatEvents.PayEvents.payStart();

                cancelPay();
                return;
            } else if (!(baseResp instanceof PayResp)) {
                showToastAndFinish("支付失败，请稍后再试!");
                return;
            }
            PayResp resp = (PayResp) baseResp;
            if (errorCode == -1) {//支付失败，以下是SDK返回错误码

                showToastAndFinish("支付失败，请稍后再试!");
                reportResult(resp.extData, "支付失败 resp.errCode=" + baseResp.errCode + ",resp.errStr=" + baseResp.errStr);

                StatEvents.PayEvents.payOrderFailed(resp.extData, String.valueOf(baseResp.errCode), baseResp.errStr);

                return;
            }

            // This covers every nonzero code other than -1 and -2, which were handled above. Only
            // 0 falls through to the success path.
            if (errorCode != 0) {//支付失败
                showToastAndFinish("支付失败，请稍后再试!");
                reportResult(resp.extData, "支付失败 resp.errCode=" + baseResp.errCode + ",resp.errStr=" + baseResp.errStr);

                StatEvents.PayEvents.payOrderFailed(resp.extData, String.valueOf(baseResp.errCode), baseResp.errStr);

                return;
            }
            // 支付成功，接下来查询支付结果。
            StatEvents.PayEvents.payOrderPaid(resp.extData);
            // extData is the order key passed to the verifier, the same value used in the stats
            // calls.
            new PayResultVerifier().queryPayResult(this, 5001, 204, resp.extData);

        }
    }

    private void reportResult(String extData, String result) {
    }

    private void reportResult(String extData) {
    }

    /**
     * The order id comes from AppPrefs, not from the response. The asynchronous request may finish
     * after the activity closes, and a failure is only logged.
     */
    private void cancelPay() {
        String orderId = AppPrefs.getPayOrderId(this);
        Logger.d("WXPayEntryActivity", "WXPayCancel: platForm:" + 1 + " orderId: " + orderId);

        ApiClient.api().payCancel(orderId, 1).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
            }

            @Override
            public void onFail(int errorCode, @Nullable String message) {
                Logger.d("WXPayEntryActivity", "QQCancelPay onError: status = " + errorCode + " message = " + message);
            }
        });
    }

    private void showToastAndFinish(String toast) {
        ToastUtils.makeText(this, toast, Toast.LENGTH_SHORT).show();
        finish();
    }
}
