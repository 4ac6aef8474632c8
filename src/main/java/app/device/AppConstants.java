package app.device;

import android.os.Environment;

import java.io.File;

/**
 * Paths shared by the device helpers.
 */
public class AppConstants {

    /** Folder on external storage that keeps the device uid across reinstalls. */
    public static final String liveRoomDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "liveRoom";
}
