package com.caldalor.player.playinterface.device;

import app.device.RequestSigner;

/**
 * Signs a request message with the app's envelope scheme, so the server reads both alike.
 */
public class CryptoUtils {

    /**
     * base64(json, NO_WRAP) + "." + hex(HMAC-SHA256(key = appSecret, data = createTime + "." + json)).
     */
    public static String encrypt(String appSecret, long createTime, String json) {
        return RequestSigner.sign(appSecret, createTime, json);
    }
}
