// Stand-in for the Tencent IM SDK (not available here): callback of calls that return a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
