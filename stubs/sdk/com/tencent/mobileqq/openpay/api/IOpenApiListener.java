// Stand-in for the QQ wallet SDK's answer listener (com.tencent.mobileqq.openpay, not available here).
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {

    void onOpenResponse(BaseResponse response);
}
