/*
 * Static helpers that read device, app, network and telephony attributes, caching many results in
 * PlaySdkPrefs so later calls return the stored value instead of querying the system again. The
 * identifier path is the most involved: getUniqueId tries the stored uid, then two files on disk,
 * then derives a new value from getImei and getWifiMacStripped or from a random UUID, and saveUid
 * writes the result back to prefs and both files so every source agrees on the next call. Each
 * brand check goes through getChannelBrand, which lets the manufacturer check override
 * Build.BRAND. Other methods wrap package manager queries, signature hashing, the clipboard, the
 * settings screen and stored location fields, and most of them swallow exceptions and return an
 * empty string, null, zero or false.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息
 */
@SuppressLint("MissingPermission")
public class DeviceInfo {

    /**
     * 获取当前系统分辨率，结果会缓存
     */
    public static String getResolution(Context context) {
        // The display metrics and the prefs both come from the application context rather than the
        // caller's context.
        context = context.getApplicationContext();
        String resolution = PlaySdkPrefs.getInstance(context).getString("resolution");
        // A cached value wins for the life of the prefs, so if the first call ran in landscape on
        // a 1080 by 2340 screen, every later call still returns "2340x1080" even in portrait.
        if (!TextUtils.isEmpty(resolution)) {
            return resolution;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, so a portrait display of 1080 by 1920 pixels yields "1080x1920".
        resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        PlaySdkPrefs.getInstance(context).setString("resolution", resolution);
        return resolution;
    }

    /**
     * Describe:获取设备名称
     */
    public static String getDeviceName(Context context) {
        String deviceName = PlaySdkPrefs.getInstance(context).getString("deviceName");
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.MODEL;
            // An empty Build.MODEL is not stored, so the next call reads Build.MODEL again instead
            // of returning a cached blank.
            if (!TextUtils.isEmpty(deviceName)) {
                PlaySdkPrefs.getInstance(context).setString("deviceName", deviceName);
            }
        }
        return deviceName;
    }

    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context context) {
        context = context.getApplicationContext();
        String androidid = PlaySdkPrefs.getInstance(context).getString("androidid");
        if (!TextUtils.isEmpty(androidid)) {
            return androidid;
        }
        try {
            androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike getDeviceName and getSerialNo, the value is stored without an emptiness check, so
        // whatever the settings lookup produced, including the initial value after a failed
        // lookup, is written.
        PlaySdkPrefs.getInstance(context).setString("androidid", androidid);
        return androidid;
    }

    /**
     * 获取应用版本名称
     */
    public static String getAppVersionName(Context context) {
        // Starts as "" so a failed lookup returns an empty string; String.valueOf turns a null
        // versionName into the text "null".
        String versionName = "";
        try {
            versionName = String.valueOf(context.getApplicationContext().getPackageManager()
                .getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Describe: 获取设备硬件序列号，某些设备会有
     */
    public static String getSerialNo(Context context) {
        String serialNo = PlaySdkPrefs.getInstance(context).getString("serialno");
        if (!TextUtils.isEmpty(serialNo)) {
            return serialNo;
        }
        try {
            // Build.SERIAL is read only up to API 25; on newer levels the system property lookup
            // below is the only source.
            if (Build.VERSION.SDK_INT <= 25) {
                serialNo = Build.SERIAL;
            }
            if (TextUtils.isEmpty(serialNo)) {
                // getSystemProperty returns the "" default on failure, so serialNo can stay empty;
                // an empty result is not cached, so each call retries both sources.
                serialNo = getSystemProperty("ro.serialno", "");
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(serialNo)) {
            PlaySdkPrefs.getInstance(context).setString("serialno", serialNo);
        }
        return serialNo;
    }

    /**
     * Describe:手机品牌名称
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Describe: 获取设备唯一标识：优先使用已保存的 uid，否则由 IMEI 与 Mac 或随机 UUID 生成
     */
    public static String getUniqueId(Context context) {
        // Sources are tried in order: the uid stored in prefs, the file in the temp directory, the
        // file under AppConstants.liveRoomDir, and finally a newly generated value.
        String deviceId = getUid(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = null;
            BufferedReader reader = null;
            try {
                File uidFile = new File("/data/local/tmp/liveRoomDemo");
                // Only the first line of the file is used; a missing or zero-length file is
                // skipped without opening it.
                if (uidFile.exists() && uidFile.length() > 0) {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(uidFile)));
                    deviceId = reader.readLine();
                    reader.close();
                }
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(deviceId)) {
                try {
                    // The second file is read only when the stored uid and the temp-directory file
                    // both gave nothing.
                    File uidFile = new File(AppConstants.liveRoomDir + File.separator + "liveRoomDemo");
                    if (uidFile.exists() && uidFile.length() > 0) {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(uidFile)));
                        deviceId = reader.readLine();
                        try {
                            reader.close();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e){
                }
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            String imei = getImei(context);
            String wifiMac = getWifiMacStripped(context);
            // Deriving from hardware needs both IMEI and Wi-Fi MAC; getWifiMacStripped returns
            // null on any failure, which sends the call to the random branch.
            if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(wifiMac)) {
                // For IMEI "123456789012345" and MAC "aabbccddeeff" the joined text
                // "123456789012345aabbccddeeff" is trimmed and Base64-encoded without line breaks,
                // then passed with the current time in milliseconds to
                // FastClickUtils.encodeWithTime.
                deviceId = Base64.encodeToString((imei + wifiMac).trim().getBytes(), Base64.NO_WRAP);
                deviceId = FastClickUtils.encodeWithTime(deviceId, String.valueOf(System.currentTimeMillis()));
                saveUid(context, deviceId);
            } else {
                // A random UUID becomes 32 lowercase hex characters once its dashes are removed.
                deviceId = UUID.randomUUID().toString().replace("-", "").toLowerCase();
                deviceId = FastClickUtils.encodeWithTime(deviceId, String.valueOf(System.currentTimeMillis()));
                saveUid(context, deviceId);
            }
        } else {
            // An id recovered from prefs or either file is saved again, so a value found in one
            // file repopulates the prefs entry and both files.
            saveUid(context, deviceId);
        }
        return deviceId;
    }

    /**
     * Describe:获取系统版本号
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Describe:获取系统版本号
     */
    public static String getSdkIntString() {
        // Concatenation with "" gives the decimal text, for example "30" on API 30.
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * Describe: 华为手机
     */
    public static boolean isHuawei() {
        // The comparison lowercases in the default locale; when getChannelBrand returns the
        // manufacturer override, this is false even if Build.BRAND itself would match.
        String brand = getChannelBrand();
        return brand != null && "huawei".equals(brand.toLowerCase(Locale.getDefault()));
    }

    /**
     * Describe: 荣耀手机
     */
    public static boolean isHonor() {
        String brand = getChannelBrand();
        return brand != null && "honor".equals(brand.toLowerCase(Locale.getDefault()));
    }

    /**
     * Describe: 荣耀手机且 SDK 版本大于 21
     */
    public static boolean isHonorOverLollipop() {
        // Requires API 22 or later in addition to the brand match.
        return getSdkInt() > 21 && isHonor();
    }

    /**
     * Describe: 小米手机
     */
    public static boolean isXiaomi() {
        String brand = getChannelBrand();
        return brand != null && "xiaomi".equals(brand.toLowerCase(Locale.getDefault()));
    }

    /**
     * Describe: Meizu手机
     */
    public static boolean isMeizu() {
        String brand = getChannelBrand();
        return brand != null && "meizu".equals(brand.toLowerCase(Locale.getDefault()));
    }

    /**
     * Describe:红米Note手机
     */
    public static boolean isHmNote() {
        String model = Build.MODEL;
        // Matches any model whose lowercase form starts with the prefix, so mixed or upper case
        // model names also match.
        return model != null && model.toLowerCase(Locale.getDefault()).startsWith("hm note");
    }

    public static boolean isBaiduChannel() {
        try {
            String manufacturer = getManufacturer();
            // The manufacturer is lowercased and trimmed before comparing, so padded or mixed-case
            // values still count.
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase(Locale.getDefault()).trim().equals("baidu")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getManufacturer() {
        // Appending "" turns a null MANUFACTURER into the text "null" rather than returning null.
        return Build.MANUFACTURER + "";
    }

    /**
     * Describe: 获取手机的渠道名称
     */
    public static String getChannelBrand() {
        // The manufacturer check takes precedence over Build.BRAND, so every brand check below
        // sees the fixed override on such devices.
        if (isBaiduChannel()) {
            return "baidu";
        }
        return getBrand();
    }

    /**
     * Describe: Vivo手机
     */
    public static boolean isVivo() {
        String brand = getChannelBrand();
        return brand != null && "vivo".equals(brand.toLowerCase(Locale.getDefault()));
    }

    /**
     * Describe: 是否是 YunOS 系统，读取 /system/build.prop 判断
     */
    public static boolean isYunOs() {
        // Scans the build properties file line by line; the first line whose key prefix matches
        // and whose lowercase text contains the marker returns true, and reaching end of file
        // returns false.
        BufferedReader bufferedReader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(new File("/system/build.prop"));
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line = "";
            while (true) {
                if ((line = bufferedReader.readLine()) == null) {
                    // Returning here still runs the finally block, which closes the reader.
                    return false;
                } else {
                    if (line.startsWith("ro.sys.vendor") && line.toLowerCase(Locale.getDefault()).contains("yunos")) {
                        break;
                    } else if (line.startsWith("ro.yunos.version") && line.toLowerCase(Locale.getDefault()).contains("yunos")) {
                        break;
                    }
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException e) {
            }
        }
        return false;
    }

    /**
     * Describe: 获取 系统属性值
     */
    public static String getSystemProperty(String propName, String defaultret) {
        try {
            // Reaches the hidden SystemProperties class by reflection; any failure, such as a
            // missing class or method or denied access, returns the supplied default instead.
            Class<?> c = Class.forName("android.os.SystemProperties");
            final Method method = c.getDeclaredMethod("native_get", new Class[]{String.class, String.class});
            method.setAccessible(true);
            return (String) method.invoke(c, new Object[]{propName, defaultret});
        } catch (Exception e) {
            return defaultret;
        }
    }

    /**
     * Describe: 通过反射调用 Build.getString 获取序列号
     */
    public static String getSystemSerial() {
        String serialNumber = "";
        try {
            // Reads the serial property through Build's private getString helper by reflection and
            // returns "" when one of the four caught exceptions occurs; runtime exceptions are not
            // caught here.
            Class<?> c = Class.forName("android.os.Build");
            Method get = c.getDeclaredMethod("getString", Class.forName("java.lang.String"));
            if (!get.isAccessible()) {
                get.setAccessible(true);
            }
            serialNumber = (String) get.invoke(new Build(), "ro.serialno");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    /**
     * Describe: 判断应用程序是不是系统应用
     */
    public static boolean isSystemApp(PackageInfo packageInfo) {
        // A nonzero FLAG_SYSTEM bit marks an app installed in the system image;
        // packageInfo.applicationInfo must be non-null.
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0);
    }

    /**
     * Describe: 获取WifiMac
     */
    public static String getWifiMac(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            String wifiMac = wifiinfo.getMacAddress();
            // A null or empty MAC becomes "", unlike getWifiMacStripped, which returns null on any
            // failure.
            if (TextUtils.isEmpty(wifiMac)) {
                return "";
            }
            return wifiMac;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Describe: 获取去掉冒号的WifiMac
     */
    public static String getWifiMacStripped(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            // Colons are removed, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; a null MAC throws
            // inside the try and leads to the null return.
            return wifiinfo.getMacAddress().replace(":", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Describe: 获取网络类型
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return netType;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return netType;
            } else {
                // 非 WIFI 网络返回其网络接入点的小写名称
                if (networkInfo.getTypeName().equals("WIFI")) {
                    // Locale.ENGLISH keeps the lowercase mapping independent of the device locale,
                    // so "WIFI" always becomes "wifi"; a non-Wi-Fi network with no extra info
                    // leaves the result "".
                    netType = networkInfo.getTypeName().toLowerCase(Locale.ENGLISH);
                } else {
                    if (networkInfo.getExtraInfo() != null) {
                        netType = networkInfo.getExtraInfo().toLowerCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception e) {
        }
        return netType;
    }

    /**
     * Describe:获取Imsi，结果会缓存
     */
    public static String getImsi(Context context) {
        String imsi = "";
        try {
            // An empty cached value triggers a fresh telephony query, and a null subscriber id is
            // stored as "", so devices without an IMSI repeat the query on every call.
            imsi = PlaySdkPrefs.getInstance(context).getImsi();
            if (!TextUtils.isEmpty(imsi)) {
                return imsi;
            }
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
            if (imsi == null) {
                imsi = "";
            }
            PlaySdkPrefs.getInstance(context).setImsi(imsi);
        } catch (Exception e) {
        }
        return imsi;
    }

    /**
     * Describe:获取已保存的 DeviceId，没有时重新获取并保存
     */
    public static String getSavedImei(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Only a non-empty getImei result is stored, so the stored value is already padded to 15
        // characters when getImei padded it.
        String imei = PlaySdkPrefs.getInstance(applicationContext).getImei();
        if (TextUtils.isEmpty(imei)) {
            imei = getImei(applicationContext);
            if (!TextUtils.isEmpty(imei)) {
                PlaySdkPrefs.getInstance(context).setImei(imei);
            }
        }
        return imei;
    }

    /**
     * Describe:获取 wlan0 / eth0 网卡的 Mac 地址
     */
    public static String getNetMac(Context context) {
        String mac = PlaySdkPrefs.getInstance(context).getString("netmac");
        // FastClickUtils.isValid gates both the cache hit and the store below; a result that fails
        // the check is still returned but not cached.
        if (FastClickUtils.isValid(mac)) {
            return mac;
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Both interface names are accepted and the loop does not stop at the first match,
                // so when both exist the later one in the enumeration supplies the address.
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] bs = networkInterface.getHardwareAddress();
                    if (bs != null) {
                        mac = bytesToHex(bs);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (FastClickUtils.isValid(mac)) {
            PlaySdkPrefs.getInstance(context).setString("netmac", mac);
        }
        return mac;
    }

    /**
     * 字节数组转为以冒号分隔的十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int num = bytes[i];
            // Negative bytes are shifted into 0 to 255; Integer.toHexString does not pad, so bytes
            // {0x0a, 0xff} give "a:ff" rather than "0a:ff".
            if (num < 0) {
                num = num + 256;
            }
            String sTemp = Integer.toHexString(num);
            sb.append(sTemp);
            if (i != (bytes.length - 1)) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    /**
     * Describe: 获取DeviceId，不足15位时补0
     */
    public static String getImei(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        // Trimmed ids shorter than 15 characters are right-padded with "0", so "12345678901234"
        // becomes "123456789012340"; longer ids, full-length ids and a null or empty result are
        // returned as they are.
        if (!TextUtils.isEmpty(deviceId) && deviceId.trim().length() < 15) {
            int size = 15 - deviceId.trim().length();
            deviceId = deviceId.trim();
            for (int i = 0; i < size; i++) {
                deviceId += "0";
            }
        }
        return deviceId;
    }

    /**
     * Describe: 获取包名
     */
    public static String getPackageName(Context context) {
        // A null context or a failing lookup both give "".
        if (context != null) {
            try {
                return context.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Describe: 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        context = context.getApplicationContext();
        //获取status_bar_height资源的ID
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; a resource id of 0 means the platform has no
        // such dimension, and the method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * App版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails.
        int version = 0;
        try {
            version = context.getApplicationContext().getPackageManager()
                .getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Describe:获取用户的playUid
     */
    public static String getPlayUid(Context context) {
        return PlaySdkPrefs.getInstance(context).getString("playUid");
    }

    /**
     * Describe:保存用户的playUid
     */
    public static void setPlayUid(Context context, String uid) {
        PlaySdkPrefs.getInstance(context).setString("playUid", uid);
    }

    /**
     * Describe:保存用户Uid
     */
    public static void setUid(Context context, String uid) {
        // getUniqueId reads this entry first and saveUid writes it, so changing it here changes
        // which id those methods treat as already known.
        PlaySdkPrefs.getInstance(context).setString("uid", uid);
    }

    /**
     * Describe:获取用户Uid
     */
    public static String getUid(Context context) {
        return PlaySdkPrefs.getInstance(context).getString("uid");
    }

    /**
     * Describe:保存用户的Verify
     */
    public static void setVerify(Context context, String verify) {
        PlaySdkPrefs.getInstance(context).setString("verify", verify);
    }

    /**
     * Describe:获取用户的Verify
     */
    public static String getVerify(Context context) {
        return PlaySdkPrefs.getInstance(context).getString("verify");
    }

    /**
     * 保存uid
     *
     * @param context 上下文
     * @param uid     用户ID
     */
    public static void saveUid(Context context, final String uid) {
        try {
            // A blank uid, empty or only whitespace, is rejected before any write; every write
            // below uses the trimmed value.
            if (TextUtils.isEmpty(uid) || uid.trim().length() <= 0) {
                return;
            }
            //写入本地
            setUid(context, uid.trim());
        } catch (Exception e) {
            return;
        }

        try {
            //写入/data/local/tmp
            FileOutputStream outputStream = new FileOutputStream("/data/local/tmp/liveRoomDemo");
            outputStream.write(uid.trim().getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
        }

        try {
            // The external copy is written only when FastClickUtils.isStorageAvailable returns
            // true, and its directory is created on demand first.
            if (FastClickUtils.isStorageAvailable()) {
                File uidFile = new File(AppConstants.liveRoomDir);
                if (!uidFile.exists()) {
                    FileUtils.createDir(uidFile);
                }
                FileOutputStream outputStream = new FileOutputStream(AppConstants.liveRoomDir + File.separator + "liveRoomDemo");
                outputStream.write(uid.trim().getBytes());
                outputStream.flush();
                outputStream.close();
            }
        } catch (FileNotFoundException e){
        } catch (Exception e){
        }
    }

    /**
     * 判断Launcher处在前台
     */
    public static boolean isLauncherForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is fetched; the launcher is foreground when that task's top
        // activity belongs to a package that handles the home intent.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        List<String> packages = getLauncherPackages(context.getApplicationContext());
        // 判断是否桌面在前台
        return packages.contains(runningTaskInfos.get(0).topActivity.getPackageName());
    }

    public static List<String> getLauncherPackages(Context context) {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Collects each activity that answers the main action with the home category; a package
        // with several such activities appears more than once.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolveInfos) {
            names.add(info.activityInfo.packageName);
        }
        return names;
    }

    /**
     * 跳转到设置
     *
     * @param activity activity
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_SETTINGS);
        // Started from an Activity, so the intent needs no new-task flag.
        activity.startActivity(intent);
    }

    /**
     * 运营商类型
     */
    public static int getCarrierType(Context context) {
        try {
            String imsi = getImsi(context.getApplicationContext());
            if (imsi != null) {
                // Classification is a prefix test on the IMSI using the groups labelled in the
                // comments; an IMSI starting with 46001 returns 2, and any unmatched prefix,
                // including an empty IMSI, returns 0.
                if (imsi.startsWith("46000") || imsi.startsWith("46002") ||
                    imsi.startsWith("46007") || imsi.startsWith("46020")) {
                    return 1; // 中国移动
                } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                    return 2; //中国联通
                } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                    return 3; // 中国电信
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 运营商名称
     */
    public static String getOperatorName(Context context) {
        try {
            String imsi = getImsi(context.getApplicationContext());
            if (imsi != null) {
                // Uses the same prefix groups as getCarrierType, so a prefix change has to be made
                // in both methods to keep the code and the name consistent.
                if (imsi.startsWith("46000") || imsi.startsWith("46002") ||
                    imsi.startsWith("46007") || imsi.startsWith("46020")) {
                    return "移动"; // 中国移动
                } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                    return "联通";  //中国联通
                } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                    return "电信"; // 中国电信
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * 判断sim卡是否可用
     */
    public static boolean isSimReady(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Any state above SIM_STATE_ABSENT counts, so locked states such as
            // SIM_STATE_PIN_REQUIRED are treated as ready, not only SIM_STATE_READY.
            if (telephonyManager.getSimState() > TelephonyManager.SIM_STATE_ABSENT) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取SIM ICCID
     */
    public static String getSimSerial(Context context) {
        try {
            if (isSimReady(context)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                return telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Signature[] getArchiveSignatures(Context context, String archiveFilePath) {
        // An archive that cannot be parsed yields a null PackageInfo, and the field access then
        // throws; in getSystemFrameworkSignature that exception is caught and the method returns
        // null.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(archiveFilePath, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    /**
     * 取 /system/framework 下第一个带签名的 apk 的签名摘要
     */
    public static String getSystemFrameworkSignature(Context context) {
        try {
            // Returns the hash of the first signature of the first signed archive in the listing
            // order of File.listFiles, which the platform does not sort; null when no such archive
            // exists.
            File[] files = new File("/system/framework").listFiles();

            if (files != null) {
                for (final File file : files) {
                    if (file.getName().endsWith(".apk")) {
                        Signature[] signatures = getArchiveSignatures(context, file.getAbsolutePath());
                        if (signatures != null && signatures.length > 0) {
                            return hashBytes(signatures[0].toByteArray());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String hashBytes(byte[] bytes) {
        try {
            // Returns "" when the digest throws, so callers cannot tell a failed digest from an
            // empty result.
            return DigestUtils.digest(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSignatureHash(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                // Only the first signer is hashed; null is returned for a missing package or one
                // without signatures.
                return hashBytes(packageInfo.signatures[0].toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            // getPackageInfo throws for a package that is not installed, and the catch turns that
            // into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean uninstallPackage(Activity activity, String packageName) {
        try {
            // Returns true whether or not the package was installed, because only the system
            // uninstall screen is launched; false only when starting that screen throws.
            if (isPackageInstalled(activity, packageName)) {
                Uri packageURI = Uri.parse("package:" + packageName);
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(uninstallIntent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startActivityForResultSafely(final Activity activity, final Intent intent, final int requestCode) {
        try {
            // A missing handler or a denied permission is ignored silently, and the caller then
            // gets no result callback for requestCode.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e) {
        }
    }

    /**
     * 设置最后定位时间
     */
    public static void setLastLocationTime(Context context, long lastLocationTime) {
        PlaySdkPrefs.getInstance(context).setLong("lastlocationtime", lastLocationTime);
    }

    /**
     * 获取最后定位时间
     */
    public static long getLastLocationTime(Context context) {
        return PlaySdkPrefs.getInstance(context).getLong("lastlocationtime");
    }

    /**
     * 设置省份
     */
    public static void setLbsProvince(Context context, String lbsProvince) {
        PlaySdkPrefs.getInstance(context).setString("lbsprovince", lbsProvince);
    }

    /**
     * 获取省份
     */
    public static String getLbsProvince(Context context) {
        String province = PlaySdkPrefs.getInstance(context).getString("lbsprovince");
        // An empty or never-set province falls back to a fixed default name.
        if (TextUtils.isEmpty(province)) {
            province = "北京";
        }
        return province;
    }

    /**
     * 设置城市
     */
    public static void setLbsCity(Context context, String lbsCity) {
        PlaySdkPrefs.getInstance(context).setString("lbscity", lbsCity);
    }

    /**
     * 获取城市
     */
    public static String getLbsCity(Context context) {
        String city = PlaySdkPrefs.getInstance(context).getString("lbscity");
        // An empty or never-set city falls back to the same fixed default as the province.
        if (TextUtils.isEmpty(city)) {
            city = "北京";
        }
        return city;
    }

    /**
     * 设置地区
     */
    public static void setLbsDistrict(Context context, String lbsDistrict) {
        PlaySdkPrefs.getInstance(context).setString("lbsdistrict", lbsDistrict);
    }

    public static String getLbsDistrict(Context context) {
        String district = PlaySdkPrefs.getInstance(context).getString("lbsdistrict");
        // An empty district falls back to placeholder text shown while location is pending.
        if (TextUtils.isEmpty(district)) {
            district  = "正在定位";
        }
        return district;
    }

    public static String buildUuid(String getMostSig, String getLastSig) {
        if (TextUtils.isEmpty(getMostSig)) {
            getMostSig = "";
        }
        if (TextUtils.isEmpty(getLastSig)) {
            getLastSig = "";
        }
        // 按约定返回字符串, 表示uuid
        return (new UUID(getLastSig.hashCode(), getMostSig.hashCode() << 32)).toString();
    }

    public static String getAppLabel(Context context) {
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An app whose label is a literal string has labelRes 0, so getString throws and the
            // method returns "".
            int resId = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("NewApi")
    public static boolean copyToClipboard(final Context context, final String content) {
        try {
            // The service is cast to the text ClipboardManager; a null content throws on trim and
            // makes the method return false.
            ClipboardManager copy = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            copy.setText(content.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
