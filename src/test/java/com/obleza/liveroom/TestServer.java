package com.obleza.liveroom;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.server.LiveServer;
import com.obleza.liveroom.server.ServerState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.device.UserSession;

/** Test support: the server replacement in process, a logged-in user, and waiting for answers. */
public final class TestServer {
    private TestServer() {
    }

    public static LiveServer server() {
        return LiveServer.start();
    }

    /** Logs a user of the server in as the app would after phoneLogin, and returns them. */
    public static ServerState.User login(String phone) {
        ServerState state = server().state;
        ServerState.User user;
        synchronized (state) {
            user = state.userForPhone(phone);
            user.isNew = false;
            user.isDefUserInfo = false;
            state.loginForTest(user);
        }
        LoginInfo info = new Gson().fromJson(user.loginInfoJson(), LoginInfo.class);
        UserSession.getInstance().saveLogin(RuntimeEnvironment.getApplication(), info);
        return user;
    }

    /** Gives the user of this phone coins on the server, as if bought earlier. */
    public static void giveCoins(String phone, long coins) {
        ServerState state = server().state;
        synchronized (state) {
            state.userForPhone(phone).coins = coins;
        }
    }

    public static void logout() {
        server();
        UserSession.getInstance().clearLogin(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (HTTP and WebSocket answers come on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
