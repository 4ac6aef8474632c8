/*
 * Carries a queue's id and URL between Android components as a Parcelable. writeToParcel writes
 * queueId then queueUrl, and the Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.caldalor.player.playinterface.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayQueueInfo implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances, and it does so through the
     * Parcel constructor.
     */
    public static final Creator<PlayQueueInfo> CREATOR = new Creator<PlayQueueInfo>() {
        @Override
        public PlayQueueInfo createFromParcel(Parcel in) {
            return new PlayQueueInfo(in);
        }

        @Override
        public PlayQueueInfo[] newArray(int size) {
            return new PlayQueueInfo[size];
        }
    };
    public String queueId;
    public String queueUrl;

    public PlayQueueInfo(Parcel in) {
        queueId = in.readString();
        queueUrl = in.readString();
    }

    public PlayQueueInfo(String queueId, String queueUrl) {
        this.queueId = queueId;
        this.queueUrl = queueUrl;
    }

    public String getQueueId() {
        return queueId;
    }

    public String getQueueUrl() {
        return queueUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queueId);
        dest.writeString(queueUrl);
    }
}
