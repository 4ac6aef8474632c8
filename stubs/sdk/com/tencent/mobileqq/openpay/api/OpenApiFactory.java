// Stand-in for the QQ wallet SDK's factory (com.tencent.mobileqq.openpay, not available here):
// mobile QQ is not installed on this host, so nothing can be paid and no request is sent. An
// answer reaches handleIntent only in an intent that its sender filled itself, with the extras
// "retCode" (int), "retMsg", "serialNumber", "spData", "transactionId" and "payByWeChat" (boolean).
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.base.BaseApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                return false;
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) {
                return false;
            }

            @Override
            public boolean execApi(BaseApi api) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                if (intent == null || !intent.hasExtra("retCode") || listener == null) {
                    return false;
                }
                PayResponse response = new PayResponse();
                response.apiName = "pay";
                response.retCode = intent.getIntExtra("retCode", -1);
                response.retMsg = intent.getStringExtra("retMsg");
                response.serialNumber = intent.getStringExtra("serialNumber");
                response.spData = intent.getStringExtra("spData");
                response.transactionId = intent.getStringExtra("transactionId");
                response.payByWeChat = intent.getBooleanExtra("payByWeChat", false);
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
