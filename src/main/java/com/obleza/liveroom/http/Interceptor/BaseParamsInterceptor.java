/*
 * OkHttp interceptor that rewrites every POST before passing it on. It adds a JSON Content-Type
 * header and an appkey query parameter, turns the request body into a JSON object, wraps and signs
 * it through ApiParams with the default device header, and posts the resulting string as the new
 * body. Requests with any other method pass through unchanged.
 */
package com.obleza.liveroom.http.Interceptor;

import android.content.Context;

import com.obleza.liveroom.http.ApiParams;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParamsInterceptor implements Interceptor {
  public Context mContext;
  public static final String PARAM_APP_KEY = "appkey";
  public BaseParamsInterceptor(Context ctx){
    mContext = ctx;
  }

  @NotNull
  @Override
  public Response intercept(@NotNull Chain chain) throws IOException {

    Request request = chain.request();
    if (request.method().equals("POST")) {

      Request.Builder builder = request.newBuilder();
      //设置header
      Headers.Builder hedd = request.headers().newBuilder();
      // Headers.Builder.add appends, so a Content-Type already on the request is kept next to this
      // one.
      hedd.add("Content-Type", "application/json;charset=UTF-8");
      builder.headers(hedd.build());
      //设置请求参数
      HttpUrl.Builder httpBuilder = request.url().newBuilder();
      httpBuilder.addQueryParameter(PARAM_APP_KEY, "YOUR_APP_KEY");
      builder.url(httpBuilder.build());

      // The built request supplies the original body to read, while the same builder receives the
      // replacement body.
      request = injectParamsIntoBody(builder.build(), builder);
    }
    return chain.proceed(request);
  }

  /**
   * Inject common parameters into the post body
   */
  private Request injectParamsIntoBody(Request request , Request.Builder builder) {
    // Starts empty, so a null body, or one that is not a JSON object, sends an empty body object
    // inside the signed payload.
    JSONObject jsBody = new JSONObject();

    RequestBody body = request.body();
    if (body instanceof FormBody) {
      FormBody fb = (FormBody) body;
      for(int i = 0; i < fb.size(); i ++){
        try {
          // Form fields map name to value; a repeated name keeps only its last value, since put
          // replaces the earlier one.
          jsBody.put(fb.name(i), fb.value(i));
        } catch (JSONException e) {
        }
      }
    } else if(body != null){
      // Other bodies are copied into a buffer and parsed as UTF-8 JSON; any failure leaves jsBody
      // as the empty object.
      try {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String str = buffer.readUtf8();
        jsBody = new JSONObject(str);
      } catch (Exception e){
      }
    }

    String bodyJson = ApiParams.encryptBodyWidthDefHeader(mContext, jsBody);


    MediaType mediaType = MediaType.Companion.get("application/json;charset=utf-8");//mediaType
    builder.post(RequestBody.Companion.create(bodyJson, mediaType));//把josn字符串放入request中

    return builder.build();
  }
}
