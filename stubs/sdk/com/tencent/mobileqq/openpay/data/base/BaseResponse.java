// Stand-in for the QQ wallet SDK's answer base (com.tencent.mobileqq.openpay, not available here).
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {

    public String apiName;
    public String apiMark;
    public int retCode;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
