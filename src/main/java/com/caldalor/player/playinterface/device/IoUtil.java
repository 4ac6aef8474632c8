package com.caldalor.player.playinterface.device;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {

    /**
     * Closes what is open and ignores a failing close; null is skipped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing more to release
        }
    }
}
