/*
 * MD5 of a byte array as 32 lowercase hex characters, or an empty string when the digest cannot be
 * made.
 */
package app.device;

import java.security.MessageDigest;

/**
 * MD5 as lowercase hex (signing-certificate hash, uid encoding).
 */
public class DigestUtils {

    public static String digest(byte[] bytes) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // The mask keeps bytes positive, so byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
