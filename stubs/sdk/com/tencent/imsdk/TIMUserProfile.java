// Stand-in for the Tencent IM SDK (not available here): a user's IM profile (nickname and avatar).
package com.tencent.imsdk;

public class TIMUserProfile {
    // Keys of the map handed to TIMFriendshipManager.modifySelfProfile
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "FaceUrl";
    public static final String TIM_PROFILE_TYPE_KEY_NICKNAME = "Nick";

    private final String identifier;
    String nickName;
    String faceUrl;

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
