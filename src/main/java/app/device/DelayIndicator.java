package app.device;

import android.graphics.Color;

import com.obleza.liveroom.R;

/**
 * How the cloud game's network delay is shown: colour by quality, value kept to three digits.
 */
public class DelayIndicator {

    private static final int GOOD_MS = 60;
    private static final int FAIR_MS = 120;
    private static final int MAX_SHOWN_MS = 999;

    public static int getDelayColor(int delay) {
        if (delay <= GOOD_MS) {
            return Color.parseColor("#3BD16F");
        } else if (delay <= FAIR_MS) {
            return Color.parseColor("#FFB400");
        }
        return Color.parseColor("#FF4D4F");
    }

    public static int getDelayIcon(int delay) {
        return R.drawable.cloud_game_net_status_icon;
    }

    public static int clampDelay(int delay) {
        return Math.max(0, Math.min(delay, MAX_SHOWN_MS));
    }
}
