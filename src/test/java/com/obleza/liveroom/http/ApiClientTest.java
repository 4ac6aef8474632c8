package com.obleza.liveroom.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.server.ServerState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Job: the app's signed requests (ApiClient + BaseParamsInterceptor) answered by the server; and its SMS code rules. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void startServer() {
        // before ApiClient first builds its Retrofit, which reads the base URL once
        TestServer.server();
    }

    @Test
    public void phoneLoginWithTheTextedCode() throws IOException {
        ServerState state = TestServer.server().state;
        String phone = "13912340001";
        assertEquals(200, ApiClient.api().phoneLoginVerifyCode(phone).execute().body().getStatus());
        ApiResult<LoginInfo> login = ApiClient.api().phoneLogin(phone, state.lastCode(phone)).execute().body();

        assertEquals(200, login.getStatus());
        ServerState.User user = state.userForPhone(phone);
        assertEquals(user.id, login.getData().getId());
        assertEquals(user.token, login.getData().getToken());
    }

    @Test
    public void aCodeIsValidOnce() throws IOException {
        String phone = "13912340002";
        ApiClient.api().phoneLoginVerifyCode(phone).execute();
        String code = TestServer.server().state.lastCode(phone);
        assertEquals(200, ApiClient.api().phoneLogin(phone, code).execute().body().getStatus());
        assertEquals(ApiResult.STATUS_VER_CODE_ERROR, ApiClient.api().phoneLogin(phone, code).execute().body().getStatus());
    }

    @Test
    public void aSecondCodeWithinAMinuteIsTooFrequent() throws IOException {
        String phone = "13912340003";
        ApiClient.api().phoneLoginVerifyCode(phone).execute();
        assertEquals(ApiResult.STATUS_REQUEST_FREQUENTLY, ApiClient.api().phoneLoginVerifyCode(phone).execute().body().getStatus());
    }

    @Test
    public void aBadNumberIsRefused() throws IOException {
        assertEquals(ApiResult.STATUS_PHONE_NUMBER_ERROR, ApiClient.api().phoneLoginVerifyCode("1391234").execute().body().getStatus());
    }

    @Test
    public void aTamperedSignatureIsRefused() throws Exception {
        String phone = "13912340004";
        JSONObject envelope = new JSONObject(ApiParams.encryptParams(new JSONObject(), new JSONObject().put("phoneNumber", phone)));
        envelope.put("createTime", envelope.getLong("createTime") + 1);
        Request request = new Request.Builder().url(ApiClient.getBaseUrl() + "phoneLoginVerifyCode")
                .post(RequestBody.create(envelope.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(400, response.code());
        }
        assertNull(TestServer.server().state.lastCode(phone));
    }
}
