package app.room.common.util;

import app.device.FastClickUtils;

/**
 * Double-tap guard of the login screen; the same clock as FastClickUtils.
 */
public class ClickUtils {

    public static boolean isFastClick() {
        return FastClickUtils.isFastClick();
    }
}
