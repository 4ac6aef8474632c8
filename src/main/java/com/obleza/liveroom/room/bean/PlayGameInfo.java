/*
 * Parcelable description of a game to play, made of id, a single url, md5, background image and
 * the enableOnline flag. Unlike GameInfo it has one url rather than separate online and download
 * URLs. The Parcel constructor and writeToParcel must keep the five fields in the same order.
 */
package com.obleza.liveroom.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayGameInfo implements Parcelable {
    public static final Creator<PlayGameInfo> CREATOR = new Creator<PlayGameInfo>() {
        @Override
        public PlayGameInfo createFromParcel(Parcel source) {
            return new PlayGameInfo(source);
        }

        @Override
        public PlayGameInfo[] newArray(int size) {
            return new PlayGameInfo[size];
        }
    };

    /**
     * Fills all five fields directly with no checks, so null strings are stored and later
     * parcelled as null.
     */
    public PlayGameInfo(int id, String url, String md5, String background, boolean enableOnline) {
        this.id = id;
        this.url = url;
        this.md5 = md5;
        this.background = background;
        this.enableOnline = enableOnline;
    }

    public int id;
    public String url;
    public String md5;
    public String background;
    public boolean enableOnline;

    public PlayGameInfo(Parcel in) {
        id = in.readInt();
        url = in.readString();
        md5 = in.readString();
        background = in.readString();
        // Read back as an int that is true only for 1, matching the 1 or 0 written by
        // writeToParcel.
        enableOnline = in.readInt() == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isEnableOnline() {
        return enableOnline;
    }

    public void setEnableOnline(boolean enableOnline) {
        this.enableOnline = enableOnline;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay id, url, md5, background, enableOnline to match the Parcel
        // constructor.
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.md5);
        dest.writeString(this.background);
        dest.writeInt(this.enableOnline ? 1 : 0);
    }
}
