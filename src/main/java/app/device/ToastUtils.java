package app.device;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts on the application context, so one outliving its screen does not hold the activity.
 */
public class ToastUtils {

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    /** A null text (e.g. a server message that was absent) shows an empty toast. */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text == null ? "" : text, duration);
    }

    public static Toast fromRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast fromText(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}
