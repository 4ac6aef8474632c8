// Stand-in for the QQ wallet SDK's pay request (com.tencent.mobileqq.openpay, not available here).
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {

    public String serialNumber;
    public String callbackScheme;
    public String nonce;
    public long timeStamp;
    public String tokenId;
    public String bargainorId;
    public String sig;
    public String sigType;
    public String pubAccHint;
    public String pubAcc;

    /** Every field the wallet needs to find and sign the order must be present. */
    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(serialNumber) && !TextUtils.isEmpty(callbackScheme)
                && !TextUtils.isEmpty(nonce) && timeStamp > 0 && !TextUtils.isEmpty(tokenId)
                && !TextUtils.isEmpty(bargainorId) && !TextUtils.isEmpty(sig) && !TextUtils.isEmpty(sigType);
    }
}
