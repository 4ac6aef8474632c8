/*
 * Builds the map of device details that buildCommonParams adds to every request header. Build
 * fields are always present. Identifiers from the device helper are added only when non-null,
 * while network type and operator are stored as returned, null included.
 */
package com.caldalor.player.playinterface.upload;

import android.content.Context;
import android.os.Build;

import com.caldalor.player.playinterface.device.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
    public static Map<String, Object> collectDeviceInfo(Context context) {
        // A fresh map is built on each call, so callers can merge it freely.
        Map<String,Object> deviceInfo = new HashMap<>();
        deviceInfo.put("osVersionCode", Build.VERSION.SDK_INT);
        deviceInfo.put("osVersionName", Build.VERSION.RELEASE);
        deviceInfo.put("deviceManufacturer", Build.MANUFACTURER);
        deviceInfo.put("deviceBrand", Build.BRAND);
        deviceInfo.put("deviceModel", Build.MODEL);
        deviceInfo.put("deviceHardware", Build.HARDWARE);

        // The fully qualified name is needed because this class shares the simple name DeviceInfo
        // with the device helper.
        String imei = com.caldalor.player.playinterface.device.DeviceInfo.getImei(context);
        if(imei != null) {
            deviceInfo.put("deviceImei", imei);
        }

        String serial = com.caldalor.player.playinterface.device.DeviceInfo.getSerial(context);
        if(serial != null) {
            deviceInfo.put("deviceSerial", serial);
        }

        String androidId = com.caldalor.player.playinterface.device.DeviceInfo.getAndroidId(context);
        if(androidId != null) {
            deviceInfo.put("deviceAndroidId", androidId);
        }

        String resolution = com.caldalor.player.playinterface.device.DeviceInfo.getResolution(context);
        if(resolution != null) {
            deviceInfo.put("deviceResolution", resolution);
        }

        String netMac = com.caldalor.player.playinterface.device.DeviceInfo.getInterfaceMac(context);
        if(netMac != null) {
            deviceInfo.put("deviceNetMac", netMac);
        }

        String wifiMac = com.caldalor.player.playinterface.device.DeviceInfo.getWifiMac(context);
        if(wifiMac != null) {
            deviceInfo.put("deviceWifiMac", wifiMac);
        }

        String deviceNetType = NetworkUtils.getNetworkName(context);
        deviceInfo.put("deviceNetType", deviceNetType);

        String operator = com.caldalor.player.playinterface.device.DeviceInfo.getOperatorType(context);
        deviceInfo.put("deviceOprator", operator);

        return deviceInfo;
    }
}
