// Stand-in for Tencent's TUIKit chat UI kit (not available here): result of the kit's asynchronous calls.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
