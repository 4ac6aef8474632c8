// Stand-in for the QQ wallet SDK's request base (com.tencent.mobileqq.openpay, not available here).
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {

    public String appId;

    public abstract boolean checkParams();
}
