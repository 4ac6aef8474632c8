/*
 * Routes each Retrofit reply for an ApiResult into one of two abstract hooks. onSuccess runs when
 * the body parsed and reports ok. onFail runs with the HTTP code, the server status, or
 * STATUS_ERROR_DEFAULT for an exception. A cancelled call reaches neither hook. Before the split,
 * SessionManager may consume the server status when needInterceptResultCode is true, and then
 * neither hook runs.
 */
package com.obleza.liveroom.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自动处理结果,分发结果
 */
public abstract class ApiCallback<T> implements Callback<ApiResult<T>> {

    /**
     * 请求错误默认code
     */
    public static final int STATUS_ERROR_DEFAULT = -100;

    /**
     * 是否拦截结果错误码
     */
    public boolean needInterceptResultCode = true;

    @Override
    public void onResponse(Call<ApiResult<T>> call, @NonNull Response<ApiResult<T>> response) {
        //请求被取消,不处理
        if (call.isCanceled()) {
            return;
        }
        ApiResult<T> result = response.body();
        // A missing body, as on a non-2xx reply or an empty response, passes the raw HTTP code and
        // reason to onFail, for example 500.
        if (result == null) {
            onFail(response.raw().code(), response.raw().message());
            return;
        }
        //统一处理接口错误返回码
        if (needInterceptResultCode && SessionManager.getInstance().handleErrorCode(result.getStatus())) {
            return;
        }
        if (result.isOk()) {
            //请求成功
            onSuccess(result);
        } else {
            //请求失败
            onFail(result.getStatus(), result.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ApiResult<T>> call, Throwable t) {
        //请求被取消,不处理
        if (call.isCanceled()) {
            return;
        }
        // An exception such as a dropped connection carries no status, so onFail gets -100 and the
        // throwable's message, which may be null.
        onFail(STATUS_ERROR_DEFAULT, t.getMessage());
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(@NonNull ApiResult<T> t);

    /**
     * 请求失败
     *
     * @param status 错误码
     */
    public abstract void onFail(int status, @Nullable String message);

    /**
     * 设置是否需要处理错误码
     */
    public void setNeedInterceptResultCode(boolean need) {
        this.needInterceptResultCode = need;
    }

}
