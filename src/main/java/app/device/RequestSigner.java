package app.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request envelope: base64(msg) + "." + hex(HMAC-SHA256(secret, createTime + "." + msg)).
 * The server reads msg back and checks the HMAC with the same secret.
 */
public class RequestSigner {

    public static String sign(String secret, long createTime, String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hmac = mac.doFinal((createTime + "." + msg).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hmac) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "." + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
