package com.obleza.liveroom.http;

import com.obleza.liveroom.App;
import com.obleza.liveroom.http.Interceptor.BaseParamsInterceptor;

import app.device.AppConfig;
import app.device.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String BASE_URL = "https://api.backend.example/app/api/v1/";
    public static final String BASE_URL_ALPHA = "https://test.backend.example/live-stage/api/v1/";
    public static final String BASE_URL_DEBUG = "https://test.backend.example/live-product/api/v1/";

    public static volatile Api sApi;

    /**
     * 返回访问服务器的api实例
     *
     * @return Api
     */
    public static Api api() {
        // Double-checked locking: sApi is volatile, so a thread that skips the lock sees a fully
        // built instance. Only the first caller to enter the lock builds the client.
        if (sApi == null) {
            synchronized (ApiClient.class) {
                if (sApi == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The logging interceptor is added before BaseParamsInterceptor, so it logs
                    // requests as they are before the base params are added. At BODY level, full
                    // request and response bodies are logged.
                    if (Logger.isEnabled()) {
                        //创建一个日志拦截器，输出日志
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        //加入拦截器
                        builder.addInterceptor(loggingInterceptor);
                    }
                    //添加一个请求头拦截器
                    builder.addInterceptor(new BaseParamsInterceptor(App.getInstance().getApplicationContext()));
                    // The base URL is read only once, when sApi is first built. Changing
                    // AppConfig.DEBUG later does not affect an instance that already exists.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            // Answers reach the callbacks on the main thread, as Retrofit does on
                            // Android by itself (on a plain JVM it would use OkHttp's threads).
                            .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                            .build();
                    sApi = retrofit.create(Api.class);
                }
            }
        }
        return sApi;
    }

    /**
     * A replacement server (AppConfig.serverRoot()) comes first; otherwise the debug endpoint when
     * AppConfig.DEBUG is set and the release endpoint otherwise.
     * All end with "/", which Retrofit requires for a base URL with a path.
     */
    public static String getBaseUrl() {
        if (AppConfig.serverRoot() != null) {
            return AppConfig.serverRoot() + "/app/api/v1/";
        } else if (AppConfig.DEBUG) {
            return BASE_URL_DEBUG; //debug
        } else {
            return BASE_URL; //release
        }
    }

}
