/*
 * Builds the signed request payload. getDefaultHeaderJSON gathers app, play SDK, OS, device, APK
 * and session values into one flat JSON header. encryptParams nests that header with a caller's
 * body under "header" and "body", serializes the pair, and signs it through RequestSigner with a
 * fresh millisecond timestamp. It returns a JSON string that holds only the signer's output and
 * that timestamp. encryptBodyWidthDefHeader chains the two, so each call reads device and session
 * state anew, and no state is kept between calls.
 */
package com.obleza.liveroom.http;

import android.content.Context;
import android.text.TextUtils;

import com.caldalor.player.playinterface.SWPlayLoader;

import app.device.ApkUtils;
import app.device.DeviceInfo;
import app.device.Logger;
import app.device.RequestSigner;
import app.device.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiParams {
  public static final String TAG = ApiParams.class.getSimpleName();
  //body中的json结构
  public static final String PARAMS_HEADER = "header";
  public static final String PARAMS_BODY = "body";
  public static final String PARAMS_MSG = "msg";
  public static final String PARAMS_CREATE_TIME = "createTime";

  public static final String HEADER_UUID = "uuid";//用户id
  public static final String HEADER_TICKS = "ticks";//当前时间戳

  public static final String HEADER_APP_PACKAGE_NAME = "appPackageName";//app包名
  public static final String HEADER_APP_VERSION_CODE = "appVersionCode";//app版本号
  public static final String HEADER_APP_VERSION_NAME = "appVersionName";//app版本名
  public static final String HEADER_APP_CHANNEL = "appChannel";//app渠道号

  public static final String HEADER_PLAY_SDK_VERSION = "playSdkVersion";//玩core版本号
  public static final String HEADER_PLAY_SDK_VERSIONCODE = "playSdkVersionCode";
  public static final String HEADER_PLAY_CORE_VERSION    = "playCoreVersion";//玩core版本号
  public static final String HEADER_PLAY_CORE_VERSION_CODE     = "playCoreVersionCode";//玩core版本号
  public static final String HEADER_PLAY_SDK_PLATFORM    = "playSdkPlatform";//当前平台

  public static final String HEADER_OS_PLATFORM = "osPlatform";
  public static final String HEADER_OS_VERSION_CODE = "osVersionCode";
  public static final String HEADER_OS_VERSION_NAME = "osVersionName";
  public static final String HEADER_DEVICE_MANUFACTURER = "deviceManufacturer";
  public static final String HEADER_DEVICE_BRAND = "deviceBrand";
  public static final String HEADER_DEVICE_MODEL = "deviceModel";
  public static final String HEADER_DEVICE_RESOLUTION = "deviceResolution";
  public static final String HEADER_DEVICE_IMEI = "deviceImei";
  public static final String HEADER_DEVICE_SERIAL = "deviceSerial";
  public static final String HEADER_DEVICE_ANDROID_ID = "deviceAndroidId";
  public static final String HEADER_DEVICE_NET_MAC = "deviceNetMac";
  public static final String HEADER_DEVICE_WIFI_MAC = "deviceWifiMac";
  public static final String HEADER_DEVICE_NET_TYPE = "deviceNetType";
  public static final String HEADER_DEVICE_OPRATOR  = "deviceOprator";
  public static final String HEADER_LOCATION = "location";//device经纬度

  public static final String HEADER_APK_CRC = "apkCrc32";
  public static final String HEADER_APK_SIGN = "apkSign";

  public static final String HEADER_VERIFY = "verify";

  public static final String HEADER_TOKEN = "token";
  public static final String HEADER_SESSION_ID = "sessionId";




  /**
   * Reads a fresh default header from ctx, then hands it with body to encryptParams and returns
   * the outer signed JSON string.
   */
  public static String encryptBodyWidthDefHeader(Context ctx, JSONObject body){
    JSONObject headers = getDefaultHeaderJSON(ctx);
    return encryptParams(headers, body);
  }

  public static String encryptParams(JSONObject header, JSONObject body) {

      // put is declared to throw JSONException; on failure the stack trace is printed and that key
      // is left out.
      JSONObject jsonParam = new JSONObject();
      try {
        jsonParam.put(PARAMS_HEADER, header);
        jsonParam.put(PARAMS_BODY, body);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      // the header carries token and session id, so only the body is logged
      Logger.debug(TAG, "params: " + body);

      // The whole header-plus-body text is what gets signed; only the signer's output, not this
      // text, is placed in the returned object.
      String msg = jsonParam.toString();
      JSONObject jsObj = new JSONObject();
      // The same createTime is passed to the signer and also sent next to its output, so the two
      // stay paired.
      long createTime = System.currentTimeMillis();
      String signMsg = RequestSigner.sign("YOUR_APP_SECRET_KEY", createTime, msg);

      try {
        jsObj.put(PARAMS_MSG, signMsg);
        jsObj.put(PARAMS_CREATE_TIME, createTime);
      } catch (JSONException e) {
        e.printStackTrace();
      }

    return jsObj.toString();
  }

  /**
   * Each call builds a new header object. A throw anywhere outside the inner try ends the filling,
   * so the returned object may hold only the keys put before that failure.
   */
  public static JSONObject getDefaultHeaderJSON(Context ctx) {
    JSONObject jsHeader = new JSONObject();
    try {
      jsHeader.put(HEADER_UUID,
          DeviceInfo.getUniqueId(ctx));
      // ticks is the current time in milliseconds, sent as a string, and is separate from the
      // createTime that encryptParams adds.
      jsHeader.put(HEADER_TICKS, String.valueOf(System.currentTimeMillis()));

      //----------------------------- app相关的信息
      jsHeader.put(HEADER_APP_PACKAGE_NAME, DeviceInfo.getPackageName(ctx));
      jsHeader.put(HEADER_APP_VERSION_CODE, DeviceInfo.getVersionCode(ctx));
      jsHeader.put(HEADER_APP_VERSION_NAME, DeviceInfo.getAppVersionName(ctx));
      jsHeader.put(HEADER_APP_CHANNEL, "online_xiaomi_1");
      //-----------------------------------------------------------------------

      try {
        jsHeader.put(HEADER_PLAY_SDK_VERSION, SWPlayLoader.getPlaySdkVersion());
        jsHeader.put(HEADER_PLAY_SDK_VERSIONCODE, SWPlayLoader.getPlaySdkVersionCode());
      } catch (Throwable t) {
      }
      // These play core calls sit outside the inner try, so a throw here reaches the outer catch
      // and skips every key below, token and session id included.
      jsHeader.put(HEADER_PLAY_CORE_VERSION, SWPlayLoader.getPlayCoreVersion());
      jsHeader.put(HEADER_PLAY_CORE_VERSION_CODE, SWPlayLoader.getPlayCoreVersionCode());
      jsHeader.put(HEADER_PLAY_SDK_PLATFORM, "android");

      //------------------------获取设备的信息---------------------------------------------------------
      jsHeader.put(HEADER_OS_PLATFORM, "android");
      jsHeader.put(HEADER_OS_VERSION_CODE, String.valueOf(DeviceInfo.getSdkInt()));
      jsHeader.put(HEADER_OS_VERSION_NAME, DeviceInfo.getSdkIntString());
      jsHeader.put(HEADER_DEVICE_MANUFACTURER, DeviceInfo.getManufacturer());
      jsHeader.put(HEADER_DEVICE_BRAND, DeviceInfo.getBrand());
      jsHeader.put(HEADER_DEVICE_MODEL, DeviceInfo.getDeviceName(ctx));
      jsHeader.put(HEADER_DEVICE_RESOLUTION, DeviceInfo.getResolution(ctx));
      jsHeader.put(HEADER_DEVICE_IMEI, DeviceInfo.getImei(ctx));
      jsHeader.put(HEADER_DEVICE_SERIAL, DeviceInfo.getSerialNo(ctx));
      jsHeader.put(HEADER_DEVICE_ANDROID_ID, DeviceInfo.getAndroidId(ctx));
      jsHeader.put(HEADER_DEVICE_NET_MAC, DeviceInfo.getNetMac(ctx));
      jsHeader.put(HEADER_DEVICE_WIFI_MAC, DeviceInfo.getWifiMac(ctx));
      jsHeader.put(HEADER_DEVICE_NET_TYPE, DeviceInfo.getNetworkType(ctx));
      // String concatenation turns the carrier value into text, so a null value would become the
      // string "null".
      jsHeader.put(HEADER_DEVICE_OPRATOR,  DeviceInfo.getCarrierType(ctx)+"");
      jsHeader.put(HEADER_LOCATION, "");//device经纬度

      //------------------------获取APK的签名信息，app的crc32值-------------------
      jsHeader.put(HEADER_APK_CRC, "" + ApkUtils.getApkCrc(ctx.getApplicationInfo().sourceDir));//app包的crc值
      // The signature hash is looked up for this app's own package name, so it and the CRC above
      // both describe the running APK.
      jsHeader.put(HEADER_APK_SIGN, DeviceInfo.getSignatureHash(ctx, DeviceInfo.getPackageName(ctx)));//app包的sign
      String verify = DeviceInfo.getVerify(ctx);

      // TextUtils.isEmpty treats null and "" alike, so verify is left out of the header rather
      // than sent empty.
      if(!TextUtils.isEmpty(verify)){
        jsHeader.put(HEADER_VERIFY, verify);
      }

      // Token and session id are read from the UserSession singleton at call time, so a header
      // holds whatever the session held when it was built.
      jsHeader.put(HEADER_TOKEN, UserSession.getInstance().getToken());
      jsHeader.put(HEADER_SESSION_ID, UserSession.getInstance().getSessionKey());
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return jsHeader;
  }
}
