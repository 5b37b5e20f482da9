/*
 * Holds the service status reply and lets it pass between Android components as a Parcelable,
 * writing Status then OfflineMessage and reading them back in that order.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the app service is up: Status "online", or the message to show while it is offline.
 */
public class AppNotificationData implements Parcelable {
    public String Status;
    public String OfflineMessage;

    public AppNotificationData() {
    }

    /**
     * Reads Status before OfflineMessage, the order in which writeToParcel writes them; swapping
     * either side swaps the two strings.
     */
    protected AppNotificationData(Parcel in) {
        this.Status = in.readString();
        this.OfflineMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.OfflineMessage);
    }

    /**
     * Android finds this public static CREATOR by name when rebuilding the object from a Parcel.
     */
    public static final Creator<AppNotificationData> CREATOR = new Creator<AppNotificationData>() {
        @Override
        public AppNotificationData createFromParcel(Parcel source) {
            return new AppNotificationData(source);
        }

        @Override
        public AppNotificationData[] newArray(int size) {
            return new AppNotificationData[size];
        }
    };
}
