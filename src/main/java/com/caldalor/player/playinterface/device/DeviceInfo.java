/*
 * Static readers of build, display, telephony, settings and network facts, each independent of the
 * others. Those that need a permission, a service or hardware turn a refused call, a missing
 * service or a missing interface into null: getImei and getSerial catch SecurityException, and
 * getInterfaceMac catches any exception. getOperator builds on getOperatorType and turns its
 * string into a number.
 */
package com.caldalor.player.playinterface.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;

/**
 * Phone facts for the play reports. An identifier the app may not read comes back null.
 */
public class DeviceInfo {

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * "widthxheight" in pixels.
     */
    public static String getResolution(Context context) {
        // Uses the resources' current display metrics; for example, widthPixels 1080 and
        // heightPixels 2340 give "1080x2340".
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getImei(Context context) {
        // A null telephony service and a refused getDeviceId both end in null.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted, or not allowed to third-party apps
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSerial(Context context) {
        try {
            // Build.getSerial throws SecurityException when the app may not read it, and that case
            // returns null.
            return Build.getSerial();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Hardware address of wlan0, "aa:bb:cc:dd:ee:ff", or null when there is none.
     */
    public static String getInterfaceMac(Context context) {
        try {
            // The interface is looked up by name, so a device without wlan0, or one without a
            // hardware address, returns null.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // The colon goes before every byte but the first. Each byte becomes two lowercase
                // hex digits, and a negative byte is formatted unsigned (-86 becomes "aa"), so six
                // bytes give 17 characters.
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getWifiMac(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * The SIM operator's MCC+MNC (e.g. "46000"), or null without a SIM.
     */
    public static String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        // An empty operator string is treated like no SIM and becomes null.
        return operator == null || operator.isEmpty() ? null : operator;
    }

    /**
     * getOperatorType as a number, 0 without a SIM.
     */
    public static int getOperator(Context context) {
        String operator = getOperatorType(context);
        try {
            // The parse drops leading zeros ("01234" gives 1234), and a non-numeric value falls
            // back to 0, the same as a missing SIM.
            return operator == null ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
