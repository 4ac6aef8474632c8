/*
 * Holds the signed-in user's session and profile: the id and token, the profile fields, the wsUrl
 * string, the login source, and the new-user and default-info flags. It implements Parcelable so
 * it can pass between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR rebuilds instances through that constructor. clone
 * produces a field-by-field copy through Object.clone.
 */
package com.obleza.liveroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable, Cloneable {

    /**
     * Codes read by getSexString. The sex field is a plain int, so other values can be stored and
     * map to the unknown label.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    /**
     * Values meant for loginFrom. Nothing in this class restricts the field to these two.
     */
    public static final int LOGIN_FROM_SDK_OUTER = 0;
    public static final int LOGIN_FROM_SDK_INNER = 1;

    public int id;
    public String token;
    public String icon;
    public String nickName;
    public int sex;
    public String birthday;
    public String phoneNumber;
    public String signature;
    public String realIdcard;
    public String wsUrl;
    public int loginFrom;

    /**
     * A new instance built with the no-arg constructor starts with both flags false, id, sex and
     * loginFrom at 0, and every String null.
     */
    public boolean isNewUser;
    public boolean isDefUserInfo;  //是否是默认信息

    public LoginInfo() {
    }

    public LoginInfo(Parcel in) {
        // read in the same order as writeToParcel writes
        id = in.readInt();
        token = in.readString();
        icon = in.readString();
        nickName = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        phoneNumber = in.readString();
        signature = in.readString();
        // wsUrl is read before realIdcard although the fields are declared the other way round,
        // because writeToParcel writes them in this position. Swapping only one side would shift
        // every later value.
        wsUrl = in.readString();
        realIdcard = in.readString();
        loginFrom = in.readInt();
        // Each boolean travels as one byte: any nonzero byte becomes true, matching the 1 or 0
        // written by writeToParcel.
        isNewUser = in.readByte() != 0;
        isDefUserInfo = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild instances and arrays when unparcelling. newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    public String getBirthday() {
        return birthday;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLoginFrom() {
        return loginFrom;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRealIdcard() {
        return realIdcard;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Maps the sex code to a display label: 1 gives the male label, 2 the female label, and
     * anything else gives the unknown label. For example, the default 0 of a fresh instance gives
     * the unknown label.
     */
    public String getSexString() {
        switch (sex) {
            case SEX_MALE:
                return "男";
            case SEX_FEMALE:
                return "女";
            default:
                return "未知";
        }
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public boolean isDefUserInfo() {
        return isDefUserInfo;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDefUserInfo(boolean defUserInfo) {
        isDefUserInfo = defUserInfo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginFrom(int loginFrom) {
        this.loginFrom = loginFrom;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRealIdcard(String realIdcard) {
        this.realIdcard = realIdcard;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }


    /**
     * Object.clone copies every field. The primitives are duplicated, and the String fields in the
     * copy refer to the same String objects. The covariant return type spares callers a cast, but
     * they still have to handle the declared CloneNotSupportedException.
     */
    @Override
    public LoginInfo clone() throws CloneNotSupportedException {
        return (LoginInfo) super.clone();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads by. Adding a field means
     * writing it and reading it at the same position in both places. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(token);
        dest.writeString(icon);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeString(phoneNumber);
        dest.writeString(signature);
        dest.writeString(wsUrl);
        dest.writeString(realIdcard);
        dest.writeInt(loginFrom);
        dest.writeByte((byte) (isNewUser ? 1 : 0));
        dest.writeByte((byte) (isDefUserInfo ? 1 : 0));
    }


}
