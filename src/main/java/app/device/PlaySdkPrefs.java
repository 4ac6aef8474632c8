/*
 * Keeps a second private SharedPreferences file, named by swPlaySdkUi, behind a lazily created
 * singleton. It offers dedicated accessors for device identifiers, per-category device endpoints,
 * UI flags, notification history and per-room passwords, plus generic typed put/get helpers.
 * Several key strings repeat those in AppPrefs, but this class opens a different file, so the two
 * stores never share values. Every setter uses its own editor with apply(). A missing key yields a
 * fixed or caller-supplied default, except that room passwords and string lists return null.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PlaySdkPrefs {

    /**
     * Opened once per instance in the constructor; every helper below goes through it.
     */
    public SharedPreferences prefs;

    /**
     * Locks on the class on every call, so concurrent first calls share one instance; the first
     * Context given is the one that opens the file.
     */
    public static PlaySdkPrefs getInstance(Context context) {
        synchronized (PlaySdkPrefs.class) {
            if (instance == null) {
                instance = new PlaySdkPrefs(context);
            }
        }
        return instance;
    }

    public PlaySdkPrefs(Context context) {
        prefs = context.getSharedPreferences(swPlaySdkUi, Context.MODE_PRIVATE);
    }

    /**
     * Holds the singleton created by getInstance; a directly constructed PlaySdkPrefs is a
     * separate wrapper over the same file.
     */
    public static PlaySdkPrefs instance;

    /**
     * Preferences file name, distinct from the AppPrefs file; all keys below live inside it.
     */
    public static final String swPlaySdkUi = "sw_play_sdk_ui";
    public static final String configIsShowDownload = "configIsShowDownload";

    public static final String verify = "verify";

    public static final String uid = "uid";
    public static final String resolution = "resolution";

    public static final String playUid = "playUid";
    public static final String getUploadType = "getUploadType";
    public static final String getUploadTime = "getUploadTime";
    public static final String uploadCurrentTime = "uploadCurrentTime";

    public static final String netmac = "netmac";
    public static final String getSwitherTime = "getSwitherTime";

    /**
     * Device identifier keys; setImei/getImei, setImsi/getImsi and setAndroidId/getAndroidId store
     * them as strings that default to empty.
     */
    public static final String imei = "imei";
    public static final String showNewPayOrderDot = "showNewPayOrderDot";

    public static final String imsi = "imsi";
    public static final String androidid = "androidid";
    public static final String enterCount = "enterCount";
    public static final String serialno = "serialno";
    public static final String runtime = "runtime";
    public static final String getExitAdInfoTime = "getExitAdInfoTime";
    public static final String lastShowExitAdInfoTime = "lastShowExitAdInfoTime";
    public static final String lastPushSelfUpdateTime = "lastPushSelfUpdateTime";

    public static final String lastCheckSelfUpdateTime = "lastCheckSelfUpdateTime";
    /**
     * Endpoint keys for each device category. Only getLiveDevice has a built-in default; the other
     * category getters take their fallback from the caller.
     */
    public static final String liveDevice = "liveDevice";
    public static final String medicalDevice = "medicalDevice";
    public static final String videoDevice = "videoDevice";
    public static final String designDevice = "designDevice";
    public static final String educationDevice = "educationDevice";
    public static final String gameDevice = "gameDevice";

    public static final String haveSelfUpdate = "have_self_update";

    public static final String settingAccessInstall = "setting_access_install";
    public static final String settingAccessInstallAutoBack = "setting_access_install_auto_back";
    public static final String settingAutoDeleteInstall = "setting_auto_delete_install";
    public static final String lastShowNormalNotificationTime = "lastShowNormalNotificationTime";
    public static final String lastShowWebNotificationTime = "lastShowWebNotificationTime";
    public static final String lastShowNotificationTime = "lastShowNotificationTime";

    /**
     * Stored as a string set through setStringList; see setLastShowNotificationIds.
     */
    public static final String lastShowNotificationIds = "lastShowNotificationIds";
    public static final String userCenterAccountUid = "userCenterAccountUid";
    /**
     * These user-centre keys share their strings with AppPrefs but are stored in this class's own
     * file, so a write here leaves the AppPrefs copy unchanged.
     */
    public static final String userCenterId = "userCenterId";
    public static final String userCenterToken = "userCenterToken";
    public static final String userCenterNickName = "userCenterNickName";
    public static final String userCenterUserIcon = "userCenterUserIcon";
    public static final String userCenterPhoneNumber = "userCenterPhoneNumber";
    public static final String userCenterSex = "userCenterSex";
    public static final String userCenterBirthday = "userCenterBirthday";
    public static final String userCenterLoginFrom = "userCenterLoginFrom";
    public static final String userCenterLoginType = "userCenterLoginType";
    public static final String userCenterCheckInviteCode = "userCenterCheckInviteCode";
    public static final String playFullScreen = "playFullScreen";
    public static final String isRoomHost = "isRoomHost";
    public static final String isShowZennoRioExplanation = "isShowZennoRioExplanation";
    public static final String isShowPrivacyPolicy = "isShowPrivacyPolicy";
    public static final String isGiftPlayCouponDialog = "isGiftPlayCouponDialog";

    public static final String liveRoomRoleIndex = "liveRoomRoleIndex";
    /**
     * Prefix only; setLiveRoomPassword appends the room id to form a separate key for each room.
     */
    public static final String liveRoomPassword = "liveRoomPassword";

    public static final String configCustomerServiceContact = "configCustomerServiceContact";
    public static final String vipShowFloatingWindow = "vipShowFloatingWindow";

    public static final String showPayNotice = "showPayNotice";
    public static final String showZennoRioPage = "showZennoRioPage";
    public static final String playConfigControlIp = "playConfigControlIp";
    public static final String playConfigControlPort = "playConfigControlPort";

    public static final String enterCountForInstallHint = "enterCountForInstallHint";

    public static final String showPlayQueueNotice = "showPlayQueueNotice";
    public static final String showPlayQueueBubble = "showPlayQueueBubble";
    public static final String showPlayFbBubble = "showPlayFbBubble";
    public static final String serviceQQ = "serviceQQ";
    public static final String serviceTime = "serviceTime";


    public static final String isAutoAppUpdate = "isAutoAppUpdate";

    public static final String lastCheckUpdateTime = "lastCheckUpdateTime";
    public static final String lastPushUpdateTime = "lastPushUpdateTime";


    /**
     * payOrderId, payType and payModeDefault also exist in AppPrefs, but a value written through
     * one class is not visible to the other.
     */
    public static final String payOrderId = "payOrderId";
    public static final String payType = "payType";
    public static final String deviceName = "deviceName";
    public static final String payModeDefault = "payModeDefault";

    public static final String lbscity = "lbscity";
    public static final String lbsprovince = "lbsprovince";
    public static final String lbsdistrict = "lbsdistrict";
    public static final String lastlocationtime = "lastlocationtime";
    public static final String configIsShowPlayDownload = "configIsShowPlayDownload";
    /**
     * The stored key is "video_player_volume", not the field name, so any direct lookup must use
     * this string.
     */
    public static final String videoPlayerVolume = "video_player_volume";
    public static final String searchHotWord = "searchHotWord";

    public void setAndroidId(String value) {
        prefs.edit().putString(androidid, value).apply();
    }

    /**
     * The empty-string default marks an identifier that has not been saved yet; getImei and
     * getImsi behave the same way.
     */
    public String getAndroidId() {
        return prefs.getString(androidid, "");
    }

    public void setImei(String value) {
        prefs.edit().putString(imei, value).apply();
    }

    public String getImei() {
        return prefs.getString(imei, "");
    }

    public void setImsi(String value) {
        prefs.edit().putString(imsi, value).apply();
    }

    public String getImsi() {
        return prefs.getString(imsi, "");
    }

    /**
     * Falls back to a fixed built-in string when nothing was saved, unlike the other device
     * getters, which take their default from the caller.
     */
    public String getLiveDevice() {
        return prefs.getString(liveDevice, "10.150.10.87");
    }

    public void setLiveDevice(String value) {
        prefs.edit().putString(liveDevice, value).apply();
    }

    public void setMedicalDevice(String value) {
        prefs.edit().putString(medicalDevice, value).apply();
    }

    public void setVideoDevice(String value) {
        prefs.edit().putString(videoDevice, value).apply();
    }

    public void setDesignDevice(String value) {
        prefs.edit().putString(designDevice, value).apply();
    }

    public void setEducationDevice(String value) {
        prefs.edit().putString(educationDevice, value).apply();
    }

    public void setGameDevice(String value) {
        prefs.edit().putString(gameDevice, value).apply();
    }

    public void setRuntime(long time) {
        prefs.edit().putLong(runtime, time).apply();
    }


    /**
     * Returns 0 until setRuntime has stored a value.
     */
    public long getRuntime() {
        return prefs.getLong(runtime, 0);
    }

    public void setGiftPlayCouponDialog(boolean isShow) {
        prefs.edit().putBoolean(isGiftPlayCouponDialog, isShow).apply();
    }

    /**
     * Defaults to false, so the coupon dialog flag is off until it is set.
     */
    public boolean isGiftPlayCouponDialog() {
        return prefs.getBoolean(isGiftPlayCouponDialog, false);
    }

    public void setShowZennoRioExplanation(boolean isShow) {
        prefs.edit().putBoolean(isShowZennoRioExplanation, isShow).apply();
    }

    /**
     * Defaults to true, so the explanation shows until it is switched off; isShowPrivacyPolicy
     * follows the same pattern.
     */
    public boolean isShowZennoRioExplanation() {
        return prefs.getBoolean(isShowZennoRioExplanation, true);
    }

    public void setShowPrivacyPolicy(boolean isShow) {
        prefs.edit().putBoolean(isShowPrivacyPolicy, isShow).apply();
    }

    public boolean isShowPrivacyPolicy() {
        return prefs.getBoolean(isShowPrivacyPolicy, true);
    }

    public void setPlayFullScreen(Context activity, boolean isFullScreen) {
        prefs.edit().putBoolean(playFullScreen, isFullScreen).apply();
    }

    public boolean isPlayFullScreen() {
        return prefs.getBoolean(playFullScreen, false);
    }

    public void setRoomHost(boolean isRoomHost) {
        // The parameter shadows the key constant, so the class-qualified name is needed to pick
        // the key string rather than the boolean.
        prefs.edit().putBoolean(PlaySdkPrefs.isRoomHost, isRoomHost).apply();
    }

    public boolean isRoomHost() {
        // No parameter shadows the field here, so the bare name resolves to the key constant.
        return prefs.getBoolean(isRoomHost, false);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Uses the caller's default; the one-argument overload below uses 0.
     */
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void setLiveRoomRoleIndex(int roleIndex) {
        prefs.edit().putInt(liveRoomRoleIndex, roleIndex).apply();
    }

    /**
     * The caller supplies the role index that is returned when no role has been saved.
     */
    public int getLiveRoomRoleIndex(int def) {
        return prefs.getInt(liveRoomRoleIndex, def);
    }

    public void setLiveRoomPassword(String roomId, String password) {
        // Each room gets its own key: roomId "42" is stored under "liveRoomPassword42". A null
        // roomId concatenates as "null", so every null-id call shares one key.
        prefs.edit().putString(liveRoomPassword + roomId, password).apply();
    }

    public String getLiveRoomPassword(String roomId) {
        // Returns null rather than an empty string when the room has no saved password, so callers
        // can tell "unset" from an empty password.
        return prefs.getString(liveRoomPassword + roomId, null);
    }

    public String getString(String key) {
        // Returns an empty string when the key is absent.
        return prefs.getString(key, "");
    }

    /**
     * The caller supplies the fallback returned when this category's endpoint is unset; the four
     * getters below follow the same rule.
     */
    public String getGameDevice(String def) {
        return prefs.getString(gameDevice, def);
    }

    public String getDesignDevice(String def) {
        return prefs.getString(designDevice, def);
    }

    public String getEducationDevice(String def) {
        return prefs.getString(educationDevice, def);
    }

    public String getVideoDevice(String def) {
        return prefs.getString(videoDevice, def);
    }

    public String getMedicalDevice(String def) {
        return prefs.getString(medicalDevice, def);
    }

    public void setShowPlayFbBubble(boolean isShow) {
        prefs.edit().putBoolean(showPlayFbBubble, isShow).apply();
    }

    public boolean isShowPlayFbBubble() {
        // Defaults to true; the queue notice and queue bubble getters below also default to true,
        // so each shows until its setter stores false.
        return prefs.getBoolean(showPlayFbBubble, true);
    }

    public void setShowPlayQueueNotice(boolean isShow) {
        prefs.edit().putBoolean(showPlayQueueNotice, isShow).apply();
    }

    public boolean isShowPlayQueueNotice() {
        return prefs.getBoolean(showPlayQueueNotice, true);
    }

    public void setShowPlayQueueBubble(boolean isShow) {
        prefs.edit().putBoolean(showPlayQueueBubble, isShow).apply();
    }

    public boolean isShowPlayQueueBubble() {
        return prefs.getBoolean(showPlayQueueBubble, true);
    }


    public int getVideoPlayerVolume() {
        // Defaults to 1 when no volume was saved.
        return prefs.getInt(videoPlayerVolume, 1);
    }

    public void setVideoPlayerVolume(int value) {
        prefs.edit().putInt(videoPlayerVolume, value).apply();
    }

    public void setLastShowNotificationTime(long time) {
        prefs.edit().putLong(lastShowNotificationTime, time).apply();
    }

    public long getLastShowNotificationTime() {
        // Returns 0 until setLastShowNotificationTime has stored a time.
        return prefs.getLong(lastShowNotificationTime, 0);
    }

    public void setLastShowNotificationIds(ArrayList<String> ids) {
        // Delegates to setStringList, so a null or empty list keeps the previous ids instead of
        // clearing them, and duplicate ids are stored once.
        setStringList(lastShowNotificationIds, ids);
    }

    public ArrayList<String> getLastShowNotificationIds() {
        // Returns null when no ids were ever stored; the order may differ from the saved list's
        // order.
        return getStringList(lastShowNotificationIds);
    }

    // DeviceInfo uses these names for putString/putLong.
    public void setString(String key, String value) { putString(key, value); }
    public void setLong(String key, long value) { putLong(key, value); }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * With false and 0 as the defaults of these generic getters, a stored false or 0 cannot be
     * told apart from an absent key.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    // Stores the list as a string set; a null or empty list leaves the stored value unchanged.
    public void setStringList(String key, ArrayList<String> setStringList) {
        SharedPreferences.Editor editor = prefs.edit();
        if (setStringList == null || setStringList.size() <= 0) {
            return;
        }
        // Duplicates collapse and order is lost: ["x","x","y"] is saved as a two-element set.
        Set<String> set = new HashSet<>(setStringList);
        editor.putStringSet(key, set);
        editor.apply();
    }

    public ArrayList<String> getStringList(String key) {
        Set<String> set = prefs.getStringSet(key, null);
        // A missing key returns null; otherwise the result is a fresh list copied from the stored
        // set.
        return set == null ? null : new ArrayList<>(set);
    }

}
