/*
 * Gives empty bodies to both ApiCallback hooks, so a caller overrides only the one it needs.
 */
package com.obleza.liveroom.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 空实现接口回调结果例
 * 仅需处理成功失败中的部分时
 * 可使用此类
 */
public class ApiCallbackAdapter<T> extends ApiCallback<T> {

    @Override
    public void onSuccess(@NonNull ApiResult t) {
    }

    @Override
    public void onFail(int status, @Nullable String message) {
    }
}
