/*
 * Parcelable holder for one game entry: identity, display images, a type code, a download URL with
 * its md5, an online URL and a status. writeToParcel and the Parcel constructor must handle the
 * eleven fields in the same order and as the same kinds. CREATOR is what Android uses to rebuild
 * instances from a Parcel. getUrl chooses between the online and download URLs by enableOnline.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameInfo implements Parcelable {
    /**
     * Values for type; these fields are static but not final, so they can be reassigned at
     * runtime.
     */
    public static int TYPE_PLUGIN = 1; // 插件
    public static int TYPE_GAME = 2; // 网页
    public static int TYPE_CLOUD_GAME = 3;//云游

    /**
     * Required by Parcelable; newArray only allocates, leaving every slot null.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };

    public int id;
    public String name;
    public String icon;
    //封面大图
    public String cover;
    public String background;
    public int type;
    public String downloadUrl;
    public String md5;
    public String onlineUrl;
    public boolean enableOnline;
    public int status;

    public GameInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readString();
        cover = in.readString();
        background = in.readString();
        type = in.readInt();
        downloadUrl = in.readString();
        md5 = in.readString();
        onlineUrl = in.readString();
        // The boolean travels as an int: 1 means true and any other value false, matching the 1 or
        // 0 written by writeToParcel.
        enableOnline = in.readInt() == 1;
        status = in.readInt();
    }

    public String getIcon() {
        return icon;
    }

    public String getCover() {
        return cover;
    }

    public String getBackground() {
        return background;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public int getType() {
        return type;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public boolean isEnableOnline() {
        return enableOnline;
    }

    /**
     * Returns onlineUrl whenever enableOnline is set, even if that URL is null; otherwise
     * downloadUrl. Example: enableOnline false with downloadUrl "a.zip" gives "a.zip".
     */
    public String getUrl() {
        if (enableOnline) {
            return onlineUrl;
        } else {
            return downloadUrl;
        }
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor field by field; a new field has to go at the
        // same spot in both.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.cover);
        dest.writeString(this.background);
        dest.writeInt(this.type);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.md5);
        dest.writeString(this.onlineUrl);
        dest.writeInt(this.enableOnline ? 1 : 0);
        dest.writeInt(this.status);
    }
}
