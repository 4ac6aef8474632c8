/*
 * Sends analytics events for logins to other SDKs through StatEvents.send, with the int arguments
 * turned into strings.
 */
package app.search.history;

/**
 * Logins to outside SDKs (the IM).
 */
public class ThirdSdkEvents {

    public static void thirdSdkLogin(int from, String sdk) {
        StatEvents.send("third_sdk_login", "from", from, "sdk", sdk);
    }

    /**
     * Sends four attributes: from, sdk, code and message.
     */
    public static void thirdSdkLoginError(int from, String sdk, int code, String message) {
        StatEvents.send("third_sdk_login_error", "from", from, "sdk", sdk, "code", code, "message", message);
    }
}
