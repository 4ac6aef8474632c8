/*
 * Wraps android.util.Log so each call logs only when AppConfig.DEBUG is true; several alias names
 * forward to the same debug, info, warn and error calls.
 */
package app.device;

import android.util.Log;

/**
 * The app's log: on only in debug builds (AppConfig.DEBUG).
 */
public class Logger {

    /**
     * isEnabled and isDebug always give the same value.
     */
    public static boolean isEnabled() {
        return AppConfig.DEBUG;
    }

    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so the Log call always gets a
        // non-null string.
        if (isEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isEnabled()) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isEnabled()) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isEnabled()) Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * debug, info, log and error only forward to another method; log writes at info level.
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (isEnabled()) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
