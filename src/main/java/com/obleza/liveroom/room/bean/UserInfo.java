/*
 * Holds one live-room user's profile, role, chat and seat state, plus an optional room summary, as
 * a mutable bean with public fields and matching accessors. Identity rests on id alone: equals and
 * hashCode ignore every other field, so two snapshots of the same user match in sets and maps.
 * Instances travel through Parcelable, where writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class UserInfo implements Parcelable {
    public static final int USER_SEX_UNKNOWN = 0;
    public static final int USER_SEX_MALE = 1;
    public static final int USER_SEX_FEMALE = 2;

    public static final int USER_ROLE_VIEWER = 0;
    public static final int USER_ROLE_HOST = 1;
    public static final int USER_ROLE_ADMIN = 2;
    /**
     * Roles are compared by equality, not as bit flags, so a code outside these four constants
     * makes every is* check and hasManagePermission return false.
     */
    public static final int USER_ROLE_SUPER_ADMIN = 4;

    public static final int USER_CLOUD_GAME_PERMISSION_OFF = 0;
    public static final int USER_CLOUD_GAME_PERMISSION_ON = 1;

    public int id;
    public int role = USER_ROLE_VIEWER;
    public String nickName;
    public String icon;
    public int sex = USER_SEX_UNKNOWN;
    public int level;
    public String signature;
    public int giftCount;
    public List<String> labels;

    /**
     * Fields from here to zennoRioPermission are not written by writeToParcel, so an unparceled
     * copy has them at Java defaults: 0, false, null and 0.
     */
    public int userListVersion;
    public boolean enableChat;
    public MicSeatInfo micSeatInfo;
    public int zennoRioPermission;

    public String roomId;
    public String roomName;
    public String roomIcon;

    public UserInfo() {}

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj instanceof UserInfo) {
            // Only id decides equality, so id 42 with any nickName or role equals any other id 42.
            return id == ((UserInfo) obj).id;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, which compares only id.
        return id;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public int getRole() {
        return role;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public String getSignature() {
        return signature;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getUserListVersion() {
        return userListVersion;
    }

    public int getZennoRioPermission() {
        return zennoRioPermission;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public int getMicSeatUserId() {
        // Gives -1 when the user holds no mic seat, otherwise the user id reported by the seat
        // info.
        return micSeatInfo == null ? -1 : micSeatInfo.getUserId();
    }

    public MicSeatInfo getMicSeatInfo() {
        return micSeatInfo;
    }

    public boolean isHost() {
        return role == USER_ROLE_HOST;
    }

    public boolean isAdmin() {
        return role == USER_ROLE_ADMIN;
    }

    public boolean isSuperAdmin() {
        return role == USER_ROLE_SUPER_ADMIN;
    }

    public boolean isViewer() {
        return role == USER_ROLE_VIEWER;
    }

    public boolean hasManagePermission() {
        // True for host, admin and super admin; false for viewer and for any unlisted code.
        return role == UserInfo.USER_ROLE_HOST || role == UserInfo.USER_ROLE_ADMIN || role == UserInfo.USER_ROLE_SUPER_ADMIN;
    }

    public boolean isEnableChat() {
        return enableChat;
    }

    public boolean hasZennoRioPermission() {
        // Only the exact value 1 counts as granted; 0 or any other number reads as no permission.
        return zennoRioPermission == USER_CLOUD_GAME_PERMISSION_ON;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setEnableChat(boolean enableChat) {
        this.enableChat = enableChat;
    }

    public void setMicSeatInfo(MicSeatInfo micSeatInfo) {
        this.micSeatInfo = micSeatInfo;
    }

    public void setZennoRioPermission(int zennoRioPermission) {
        this.zennoRioPermission = zennoRioPermission;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor field for field, or a value of one field
        // loads into another of the same type.
        dest.writeInt(id);
        dest.writeString(icon);
        dest.writeString(nickName);
        dest.writeInt(role);
        dest.writeInt(sex);
        dest.writeInt(level);
        dest.writeInt(giftCount);
        dest.writeString(signature);
        dest.writeStringList(labels);
        dest.writeString(roomId);
        dest.writeString(roomIcon);
        dest.writeString(roomName);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public UserInfo(Parcel in) {
        // CREATOR calls this for each instance read back, consuming values in exactly the order
        // writeToParcel produced them.
        id = in.readInt();
        icon = in.readString();
        nickName = in.readString();
        role = in.readInt();
        sex = in.readInt();
        level = in.readInt();
        giftCount = in.readInt();
        signature = in.readString();
        // A null list written by writeStringList comes back as null here, so labels keeps null
        // through the round trip.
        labels = in.createStringArrayList();
        roomId = in.readString();
        roomIcon = in.readString();
        roomName = in.readString();
    }
}
