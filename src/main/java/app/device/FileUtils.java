/*
 * Reads a whole file into a byte array sized from File.length, or prints the stack trace and
 * returns null on IOException; also creates a directory with its missing parents.
 */
package app.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Whole-file reads and folder creation.
 */
public class FileUtils {

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * mkdirs also returns false when the directory already exists.
     */
    public static boolean createDir(File dir) {
        return dir.mkdirs();
    }
}
