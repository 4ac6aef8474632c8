package app.room.common.util;

import app.device.Logger;

/**
 * Log calls of the login screen; the app's Logger decides whether they are written.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
