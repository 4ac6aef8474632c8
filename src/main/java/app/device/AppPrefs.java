/*
 * Wraps one private SharedPreferences file, named by obleZaAppSp, behind a lazily created
 * singleton. It offers typed put/get helpers and static convenience accessors for app settings,
 * payment state and server-provided config. The static accessors call getInstance(context) first,
 * so the first Context ever passed is the one that opens the file, and later calls reuse that
 * instance. Every write uses its own editor with apply(), so the value is visible in memory at
 * once and reaches disk in the background. Reads fall back to fixed defaults: an empty string, 0
 * or false, or per-key values such as true for the notice toggles.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.obleza.liveroom.bean.ConfigInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AppPrefs {

    /**
     * Opened once in the constructor; every instance method reads and writes through it.
     */
    public SharedPreferences prefs;
    /**
     * Holds the shared instance created by getInstance; because the constructor is public,
     * constructing directly gives a separate wrapper over the same file.
     */
    public static AppPrefs instance;

    /**
     * Name of the preferences file; all key constants below are stored inside it.
     */
    public static final String obleZaAppSp = "wan_ban_app_sp";
    public static final String payType = "payType";
    public static final String upGradeFilePath = "upGradeFilePath";
    public static final String enableVolume = "enableVolume";
    public static final String musicVolume = "musicVolume";
    public static final String showWelcomeDialog = "showWelcomeDialog";
    public static final String searchHistoryKeys = "searchHistoryKeys";


    /**
     * Both notice toggles default to true when never written; see isNewMessageNoticeOn and
     * isNetDataNoticeOn.
     */
    public static final String newMessageNoticeOnOff = "newMessageNoticeOnOff";
    public static final String netDataNoticeOnOff = "netDataNoticeOnOff";

    /**
     * The keys from here to consumeRecordUrl are filled together by saveConfigInfo from one
     * ConfigInfo.
     */
    public static final String officialQQGroup = "officialQQGroup";
    public static final String officialQQGroupKey = "officialQQGroupKey";
    public static final String privacyAgreementUrl = "privacyAgreementUrl";
    public static final String serviceAgreementUrl = "serviceAgreementUrl";
    public static final String sendGiftRecordUrl = "sendGiftRecordUrl";
    public static final String receiveGiftRecordUrl = "receiveGiftRecordUrl";
    public static final String payRecordUrl = "payRecordUrl";
    public static final String consumeRecordUrl = "consumeRecordUrl";

    public static final String userCenterId = "userCenterId";
    public static final String userCenterToken = "userCenterToken";
    public static final String userCenterNickName = "userCenterNickName";
    public static final String userCenterUserIcon = "userCenterUserIcon";
    public static final String userCenterPhoneNumber = "userCenterPhoneNumber";
    public static final String userCenterSex = "userCenterSex";
    public static final String userCenterSign = "userCenterSign";

    public static final String webSocketAddress = "webSocketAddress";
    public static final String isDefUserInfo = "isDefUserInfo";
    public static final String userCenterIdCard = "userCenterIdCard";
    public static final String isLogOpen = "isLogOpen";
    public static final String payOrderId = "payOrderId";
    public static final String payModeDefault = "payModeDefault";


    /**
     * The whole null check runs under the class lock, so concurrent first calls create exactly one
     * instance; every later call still takes the lock.
     */
    public static AppPrefs getInstance(Context context) {
        synchronized (AppPrefs.class) {
            if (instance == null) {
                instance = new AppPrefs(context);
            }
        }
        return instance;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app's own user ID.
     */
    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(obleZaAppSp, Context.MODE_PRIVATE);
    }

    /**
     * After removal, later reads return the getter's default again.
     */
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }


    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }


    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Use this overload when 0 is a meaningful stored value, so that absence can be detected with
     * a different default.
     */
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * Returns an empty string, never null, when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Same lookup and empty-string default as getString.
     */
    public String getStringValue(String key) {
        return prefs.getString(key, "");
    }


    /**
     * Writes under the literal "payType", which equals the payType constant, so getPayType reads
     * the same entry back.
     */
    public static void setPayType(Context context, int payType) {
        getInstance(context).putInt("payType", payType);
    }

    /**
     * Returns 0 when no pay type was ever stored.
     */
    public static int getPayType(Context context) {
        return getInstance(context).getInt(AppPrefs.payType, 0);
    }
    public static String getUpgradeFilePath(Context context) {
        return getInstance(context).getString(AppPrefs.upGradeFilePath);
    }

    public static void setUpgradeFilePath(Context context ,String upgradeFilePath) {
        getInstance(context).putString(AppPrefs.upGradeFilePath, upgradeFilePath);
    }

    public static void setNewMessageNoticeOn(Context context, boolean isOpen) {
        getInstance(context).putBoolean(newMessageNoticeOnOff, isOpen);
    }

    /**
     * Reads the file directly through the given Context instead of the singleton; the file name
     * and mode match, so it sees the same stored values. Defaults to true, so notices stay on
     * until switched off.
     */
    public static boolean isNewMessageNoticeOn(Context context) {
        return context.getSharedPreferences(obleZaAppSp, Context.MODE_PRIVATE).getBoolean(newMessageNoticeOnOff, true);
    }

    public static void setNetDataNoticeOn(Context context, boolean isOpen) {
        getInstance(context).putBoolean(netDataNoticeOnOff, isOpen);
    }

    /**
     * Reads directly in the same way as isNewMessageNoticeOn and also defaults to true.
     */
    public static boolean isNetDataNoticeOn(Context context) {
        return context.getSharedPreferences(obleZaAppSp, Context.MODE_PRIVATE).getBoolean(netDataNoticeOnOff, true);
    }

    /**
     * Each of the eight fields goes through its own editor and apply(), so the update is not
     * atomic: if a getter throws partway, the fields before it stay written. A null mConfigInfo
     * throws before anything is written.
     */
    public void saveConfigInfo(ConfigInfo mConfigInfo) {
        prefs.edit().putString(officialQQGroup, mConfigInfo.getOfficialQQGroup()).apply();
        prefs.edit().putString(officialQQGroupKey, mConfigInfo.getOfficialQQGroupKey()).apply();
        prefs.edit().putString(privacyAgreementUrl, mConfigInfo.getPrivacyAgreementUrl()).apply();
        prefs.edit().putString(serviceAgreementUrl, mConfigInfo.getServiceAgreementUrl()).apply();
        prefs.edit().putString(sendGiftRecordUrl, mConfigInfo.getSendGiftRecordUrl()).apply();
        prefs.edit().putString(receiveGiftRecordUrl, mConfigInfo.getReceiveGiftRecordUrl()).apply();
        prefs.edit().putString(payRecordUrl, mConfigInfo.getPayRecordUrl()).apply();
        prefs.edit().putString(consumeRecordUrl, mConfigInfo.getConsumeRecordUrl()).apply();
    }

    /**
     * Reads directly like the notice toggles but defaults to false, so file logging is off until
     * setLogFileOpen(context, true).
     */
    public static boolean isLogFileOpen(Context context) {
        return context.getSharedPreferences(obleZaAppSp, Context.MODE_PRIVATE).getBoolean(isLogOpen, false);
    }

    public static void setLogFileOpen(Context context, boolean isLogFileOpen) {
        getInstance(context).putBoolean(isLogOpen, isLogFileOpen);
    }

    public static void setPayOrderId(Context context, String payOrderId) {
        getInstance(context).putString(AppPrefs.payOrderId, payOrderId);
    }

    public static String getPayOrderId(Context context) {
        return getInstance(context).getString(AppPrefs.payOrderId);
    }

    public static void setPayModeDefault(Context context, int payTypeDefault) {
        getInstance(context).putInt(AppPrefs.payModeDefault, payTypeDefault);
    }

    /**
     * Defaults to 1, unlike getPayType, which defaults to 0.
     */
    public static int getPayModeDefault(Context context) {
        return getInstance(context).getInt(AppPrefs.payModeDefault, 1);
    }

    // Stores the list as a string set; a null or empty list leaves the stored value unchanged.
    public void setStringList(String key, ArrayList<String> setStringList) {
        SharedPreferences.Editor editor = prefs.edit();
        if (setStringList == null || setStringList.size() <= 0) {
            return;
        }
        // The HashSet drops duplicates and order: ["b","a","b"] is stored as two entries and may
        // read back as ["a","b"].
        Set<String> set = new HashSet<>(setStringList);
        editor.putStringSet(key, set);
        editor.apply();
    }

    public ArrayList<String> getStringList(String key) {
        // Returns null rather than an empty list when the key was never written. The ArrayList
        // copy lets callers modify the result without touching the set held by SharedPreferences.
        Set<String> set = prefs.getStringSet(key, null);
        return set == null ? null : new ArrayList<>(set);
    }

}
