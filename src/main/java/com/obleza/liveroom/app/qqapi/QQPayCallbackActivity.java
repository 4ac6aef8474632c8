/*
 * Receives the QQ wallet client's payment result through the open-pay SDK, classifies it, and then
 * either passes the order number to PayResultVerifier or shows a toast and closes. Both onCreate
 * and onNewIntent hand the current intent to the shared api field, which calls back into
 * onOpenResponse. On a success that was not switched to WeChat, spData is URL-decoded and split by
 * parseParams to find sp_billno. Each failure code gets its own message. Cancellation (-1) also
 * asks the server to cancel the order saved in AppPrefs, using platform code 3.
 */
package com.obleza.liveroom.app.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;

import app.pay.PayResultVerifier;
import app.device.AppPrefs;
import app.device.Logger;
import app.device.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * description：手Q支付回调页面
 */

public class QQPayCallbackActivity extends Activity implements IOpenApiListener {
    public static final String TAG = "QQPayCallbackActivity";

    public IOpenApi api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api field is set here and reused by onNewIntent, so onNewIntent depends on onCreate
        // having run first.
        api = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest delivery rather than the
        // original launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 手Q客户端返回第三方应用数据。
     */
    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        // A null response returns without a toast or finish(), so the screen stays open.
        if (baseResponse == null) {
            return;
        }
        Logger.d(TAG, "onPayFinish apiName:" + baseResponse.apiName + "\n retCode:" + baseResponse.retCode + "\n retMsg:" + baseResponse.retMsg + "\n apiMark:" + baseResponse.apiMark);
        // Any response type other than PayResponse is treated as a failure and closes the screen.
        if (!(baseResponse instanceof PayResponse)) {
            showToastAndFinish("支付失败，请稍后再试!");
            return;
        }
        PayResponse payResponse = (PayResponse) baseResponse;
        Logger.d(TAG, "payResponse\n apiName:" + payResponse.apiName + "\n serialnumber:" + payResponse.serialNumber + "\n isSucess:" + payResponse.isSuccess() + "\n retCode:" + payResponse.retCode + "\n spData:" + payResponse.spData + "\n callbackUrl:" + payResponse.callbackUrl + "\n payTime:" + payResponse.payTime
                + "\n totalFee:" + payResponse.totalFee + "\n transactionId:" + payResponse.transactionId + "\n retCode:" + payResponse.spData + "\n retMsg:" + payResponse.retMsg); //isSuccess()为false时，错误信息在retCode，retMsg字段中。

        int errorCode = payResponse.retCode;
        if (payResponse.isSuccess()) {//判断用户是否切换为微信支付
            if (!payResponse.isPayByWeChat()) {
                String spData = payResponse.spData;
                try {
                    // Decoding happens before splitting, so encoded separators become real ones:
                    // "sp_billno%3D123%26x%3D1" decodes to "sp_billno=123&x=1", which parses to
                    // {sp_billno=123, x=1}.
                    String decodeStr = URLDecoder.decode(spData, StandardCharsets.UTF_8.name());
                    Map<String, String> keyValueMap = parseParams(decodeStr);
                    // Only sp_billno is read. This branch shows no toast and does not call
                    // finish() itself, leaving the follow-up to the verifier.
                    if (keyValueMap != null && keyValueMap.containsKey("sp_billno")) {
                        PayResultVerifier verifier = new PayResultVerifier();
                        verifier.queryPayResult(this, 5002, 205, keyValueMap.get("sp_billno"));
                    } else {
                        showToastAndFinish("QQ支付未知错误");
                        reportResult(payResponse.transactionId, "QQ支付未知错误，无'sp_billno'参数 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                showToastAndFinish("已切换为微信支付");
            }
        } else {
            // Of all the outcomes, only a cancel also calls cancelPay to tell the server about the
            // order.
            if (errorCode == -1) {// 未支付，支付取消。
                showToastAndFinish("已取消支付");

                reportResult(payResponse.transactionId, "支付取消");
                cancelPay();

            } else if (errorCode == -2) {// 未支付，登录态超时。
                showToastAndFinish("支付失败，QQ登录态超时");
                reportResult(payResponse.transactionId, "支付失败，QQ登录态超时 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else if (errorCode == -3) {// 未支付，重复提交订单
                showToastAndFinish("支付失败，重复提交订单");
                reportResult(payResponse.transactionId, "支付失败，重复提交订单 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else if (errorCode == -4) {// 未支付，QQ快速注册用户手机号不一致。
                showToastAndFinish("支付失败，QQ快速注册用户手机号不一致");
                reportResult(payResponse.transactionId, "支付失败，QQ快速注册用户手机号不一致 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else if (errorCode == -5) {// 未支付，QQ账户被冻结。
                showToastAndFinish("支付失败，QQ账户被冻结");
                reportResult(payResponse.transactionId, "支付失败，QQ账户被冻结 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else if (errorCode == -6) {// 未支付，QQ支付密码输入错误次数超过上限。
                showToastAndFinish("支付失败，QQ支付密码输入错误次数超过上限");
                reportResult(payResponse.transactionId, "支付失败，支付密码输入错误次数超过上限 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else if (errorCode == -100) {// 未支付，网络异常错误
                showToastAndFinish("支付失败，网络异常错误");
                reportResult(payResponse.transactionId, "支付失败，网络异常错误 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else if (errorCode == -101) {// 未支付，参数错误
                showToastAndFinish("支付失败，QQ支付参数错误");
                reportResult(payResponse.transactionId, "支付失败，QQ支付参数错误 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);

            } else {
                showToastAndFinish("支付失败，QQ支付未知错误");
                reportResult(payResponse.transactionId, "支付失败，QQ支付未知错误 resp.errCode=" + errorCode + ",resp.errStr=" + payResponse.retMsg);
            }
        }

    }

    private void reportResult(String transactionId, String result) {
    }

    private void reportResult(String transactionId) {
    }

    /**
     * The order id comes from AppPrefs rather than from the response. The request is enqueued
     * asynchronously, so it can still complete after finish(). A success is ignored and a failure
     * is only logged.
     */
    private void cancelPay() {
        String orderId = AppPrefs.getPayOrderId(this);
        Logger.d("QQCancelPay", "cancelPay: platForm " + 3 + "orderId: " + orderId);

        ApiClient.api().payCancel(orderId, 3).enqueue(new ApiCallback<ApiNoData>() {
            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {

            }

            @Override
            public void onFail(int errorCode, @Nullable String message) {
                Logger.d("QQPayCallbackActivity", "QQCancelPay onError: status = " + errorCode + " message = " + message);
            }
        });
    }

    /**
     * 解析url里面的参数名和值
     *
     * @param query url的请求参数部分
     * @return 解析为key-val后的请求参数
     */
    private Map<String, String> parseParams(String query) {
        // Always returns a map, never null; null input gives an empty one.
        Map<String, String> kv = new HashMap<>();
        if (query == null) {
            return kv;
        }

        // Splits on '&' then on '='. For "a=1&b&=2&c=x=y" the result is {a=1, b="", ""=2, c=x}:
        // the "y" after a second '=' is dropped. A duplicate key keeps its last value.
        String[] pairs = query.split("[&]");
        for (String pair : pairs) {
            String[] param = pair.split("[=]");

            String key = null;
            String value = null;
            if (param.length > 1) {
                key = param[0];
                value = param[1];
            } else {
                // A pair with no '=' becomes a key with an empty value. An empty piece, for
                // example from "", is skipped.
                if (!param[0].isEmpty()) {
                    key = param[0];
                    value = "";
                }
            }
            if (key != null) {
                kv.put(key, value);
            }
        }
        return kv;
    }

    /**
     * The toast is shown before finish() so the message still appears as the activity closes.
     */
    private void showToastAndFinish(String toast) {
        ToastUtils.makeText(this, toast, Toast.LENGTH_SHORT).show();
        finish();
    }

}
