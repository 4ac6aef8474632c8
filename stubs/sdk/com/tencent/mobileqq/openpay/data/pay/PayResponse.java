// Stand-in for the QQ wallet SDK's pay answer (com.tencent.mobileqq.openpay, not available here).
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {

    public String serialNumber;
    public String spData;
    public String callbackUrl;
    public String payTime;
    public String totalFee;
    public String transactionId;
    /** true when the user switched to WeChat pay inside the wallet. */
    public boolean payByWeChat;

    public boolean isPayByWeChat() {
        return payByWeChat;
    }
}
