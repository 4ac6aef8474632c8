package com.caldalor.player.playinterface.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request message the way the app's RequestSigner does, so the server reads both alike.
 */
public class CryptoUtils {

    /**
     * base64(json, NO_WRAP) + "." + hex(HMAC-SHA256(key = appSecret, data = createTime + "." + json)).
     */
    public static String encrypt(String appSecret, long createTime, String json) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sign = mac.doFinal((createTime + "." + json).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sign) {
            hex.append(String.format("%02x", b));
        }
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "." + hex;
    }
}
