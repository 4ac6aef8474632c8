/*
 * Tests ApiCallback by sending a real accountInfo request to the test server and recording which
 * callback filled a one-slot array. answerOnce replaces the server's next answer for a path. This
 * lets one test send an HTTP error code and then a body that can't be read. The ban test marks the
 * server user as banned. It then checks that the session ends with no callback called and that the
 * login screen is started.
 */
package com.obleza.liveroom.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleza.liveroom.TestServer;
import com.obleza.liveroom.activity.LoginActivity;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

import app.device.SessionManager;
import app.device.UserSession;

/** ApiCallback: how a failed answer reaches onFail, and status 424 logging the user out. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    /** Asks for the account; the returned slot gets "ok" or "status message" from onFail. */
    private static String[] accountInfo() {
        // The one-element array lets the anonymous callback hand back a result that the test
        // polls; null means no callback has run yet.
        String[] got = new String[1];
        ApiClient.api().accountInfo().enqueue(new ApiCallback<AccountInfo>() {
            @Override
            public void onSuccess(@NonNull ApiResult<AccountInfo> t) {
                got[0] = "ok";
            }

            @Override
            public void onFail(int status, @Nullable String message) {
                got[0] = status + " " + message;
            }
        });
        return got;
    }

    @Test
    public void anHttpErrorGivesItsCodeAndAnUnreadableAnswerGivesMinus100() {
        TestServer.login("13912340101");
        TestServer.server().answerOnce("/accountInfo", new MockResponse().setResponseCode(503));
        String[] http = accountInfo();
        TestServer.await(() -> http[0] != null);
        // The message shown on failure is the slot itself, so a failing run shows what onFail
        // received.
        assertTrue(http[0], http[0].startsWith("503 "));
        TestServer.server().answerOnce("/accountInfo", new MockResponse().setBody("<html>"));
        String[] unreadable = accountInfo();
        TestServer.await(() -> unreadable[0] != null);
        // A successful answer whose body can't be parsed is reported with the default error status
        // rather than an HTTP code.
        assertTrue(unreadable[0], unreadable[0].startsWith(ApiCallback.STATUS_ERROR_DEFAULT + " "));
    }

    @Test
    public void aBannedSessionIsLoggedOutToTheLoginScreen() {
        // SessionManager keeps the application it first met; this test has a new one
        SessionManager.instance = null;
        ServerState.User user = TestServer.login("13912340102");
        synchronized (TestServer.server().state) {
            user.banned = true;
        }
        String[] got = accountInfo();
        TestServer.await(() -> !UserSession.getInstance().isLoggedIn());
        // The logout happens in place of the callbacks: neither onSuccess nor onFail ran.
        assertNull(got[0]);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
