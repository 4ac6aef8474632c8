package app.device;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * CRC32 of the installed APK, sent with every request.
 */
public class ApkUtils {

    /** The CRC32 of the file, or 0 when it cannot be read. */
    public static long getApkCrc(String apkPath) {
        CRC32 crc = new CRC32();
        try (InputStream in = new FileInputStream(apkPath)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                crc.update(buf, 0, n);
            }
            return crc.getValue();
        } catch (Exception e) {
            return 0;
        }
    }
}
