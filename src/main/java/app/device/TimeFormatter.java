/*
 * Formats a second count as zero-padded hours:minutes:seconds.
 */
package app.device;

import java.util.Locale;

/**
 * Seconds as HH:mm:ss.
 */
public class TimeFormatter {

    public static String format(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 gives 01:02:05; hours don't wrap, so 360000 gives 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
