/*
 * Pushes the current user's avatar URL and nickname to the IM SDK self profile, and holds app-wide
 * static state such as the app id, a login flag and an unread total. The profile-aware update
 * compares each value with the current profile and sends only differing keys; the two-argument
 * update sends both without comparing. Both build a key map and hand it to update2TIM, which sends
 * nothing while the map is empty or IS_LOGIN is false, so IS_LOGIN must be set true before any
 * change reaches the server.
 */
package com.tencent.qcloud.tim.signature;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.utils.Constants;

import app.device.Logger;

import java.util.HashMap;

public class GenerateUserSig {
    public static final int SDKAPPID = 1400373447;
    /**
     * Gate checked by update2TIM; while false, every profile update is silently dropped.
     */
    public static boolean IS_LOGIN = false;
    public static int UNREAD_TOTAL_MESSAGE_COUNT = 0;

    public static String USER_SIG;

    public static void update(TIMUserProfile timUserProfile, String path, String name) {
        if (timUserProfile == null) {
            update(path, name);
        } else {
            HashMap<String, Object> userInfo = new HashMap<>();
            // An empty path means "use the default icon", so a blank avatar resets the profile to
            // the default rather than leaving it unchanged.
            if (!TextUtils.isEmpty(path)) {
                if (timUserProfile.getFaceUrl() == null || !timUserProfile.getFaceUrl().equals(path)) {
                    userInfo.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, path);
                }
            } else {
                if (timUserProfile.getFaceUrl() == null || !timUserProfile.getFaceUrl().equals(Constants.DEFAULT_USER_ICON)) {
                    userInfo.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, Constants.DEFAULT_USER_ICON);
                }
            }
            // Unlike the avatar, an empty name has no fallback and leaves the nickname as it is.
            if (!TextUtils.isEmpty(name)) {
                if (timUserProfile.getNickName() == null || !timUserProfile.getNickName().equals(name)) {
                    userInfo.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICKNAME, name);
                }
            }
            // The map can be empty when nothing differs, e.g. same name and avatar; update2TIM
            // then does nothing.
            update2TIM(userInfo);
        }
    }

    public static void update2TIM(HashMap<String, Object> userInfo) {
        if (userInfo != null && userInfo.size() > 0) {
            if (!IS_LOGIN) return;
            // The call is asynchronous; its outcome is only logged and a failure is not retried.
            TIMFriendshipManager.getInstance().modifySelfProfile(userInfo, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    //错误码code和错误描述desc，可用于定位请求失败原因
                    Logger.error("Update self info", "modifySelfProfile err code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    Logger.info("Update self info", "modifySelfProfile success");
                }
            });
        }
    }

    /**
     * Used when no profile is known, so nothing is compared and the avatar key is always present,
     * which means the map is never empty here.
     */
    public static void update(String path, String name) {
        HashMap<String, Object> userInfo = new HashMap<>();
        if (!TextUtils.isEmpty(path)) {
            userInfo.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, path);
        } else {
            userInfo.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, Constants.DEFAULT_USER_ICON);
        }
        if (!TextUtils.isEmpty(name)) {
            userInfo.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICKNAME, name);
        }
        update2TIM(userInfo);
    }
}
