package app.device;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Small shared checks: double taps, MAC values, storage, stream volume, and the uid encoding.
 */
public class FastClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** True for a tap within MIN_CLICK_INTERVAL of the last accepted one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Digest of value and time, so the same value gives a new id at each generation. */
    public static String encodeWithTime(String value, String time) {
        return DigestUtils.digest((value + time).getBytes());
    }

    /** A MAC worth keeping: present and not the all-zero or 02:00:00:00:00:00 placeholder. */
    public static boolean isValid(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        String digits = mac.replace(":", "").replace("0", "");
        return !digits.isEmpty() && !"2".equals(digits);
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int getVolume(Context context, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(streamType);
    }

    public static void setVolume(Context context, int volume, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(streamType, volume, 0);
    }
}
