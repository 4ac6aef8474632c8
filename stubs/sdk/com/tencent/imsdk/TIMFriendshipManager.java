// Stand-in for the Tencent IM SDK (not available here): users' IM profiles, kept in process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String self = manager.getLoginUser();
        if (self == null) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        TIMUserProfile profile = profileOf(self);
        manager.post(() -> callBack.onSuccess(profile));
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        String self = manager.getLoginUser();
        if (self == null) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (TIMManager.LOCK) {
            TIMUserProfile profile = profileOf(self);
            // Only the nickname and face URL keys are applied; other keys the real SDK accepts,
            // such as gender or signature, are dropped, yet success is still reported.
            if (profileMap.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICKNAME)) {
                profile.nickName = String.valueOf(profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICKNAME));
            }
            if (profileMap.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)) {
                profile.faceUrl = String.valueOf(profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL));
            }
        }
        manager.post(callBack::onSuccess);
    }

    /** Known profiles come back as stored; unknown users as a profile carrying only the id. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        // forceUpdate is ignored and answers come only from the in-process store; the real SDK
        // fetches from its server when it is true.
        List<TIMUserProfile> result = new ArrayList<>();
        for (String identifier : identifiers) {
            result.add(profileOf(identifier));
        }
        TIMManager.getInstance().post(() -> callBack.onSuccess(result));
    }

    /** The stored profile of a user, or null; read by the kit's conversation list. */
    public TIMUserProfile queryUserProfile(String identifier) {
        synchronized (TIMManager.LOCK) {
            return TIMManager.getInstance().profiles.get(identifier);
        }
    }

    private TIMUserProfile profileOf(String identifier) {
        synchronized (TIMManager.LOCK) {
            TIMUserProfile profile = TIMManager.getInstance().profiles.get(identifier);
            if (profile == null) {
                profile = new TIMUserProfile(identifier);
                TIMManager.getInstance().profiles.put(identifier, profile);
            }
            return profile;
        }
    }
}
