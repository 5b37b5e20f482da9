/*
 * Holds one activity's id, name and page url as Gson reads them from the reply, and parcels the
 * three fields in a fixed order so the object can travel inside ActivityDetail.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One activity: its name and the page that shows it.
 */
public class ActivityDetailtData implements Parcelable {
    /**
     * Gson leaves this at 0 when the reply has no ActivityId key.
     */
    @Expose
    @SerializedName("ActivityId")
    private int mActivityId;

    @Expose
    @SerializedName("ActivityName")
    private String mActivityName;

    @Expose
    @SerializedName("ActivityUrl")
    private String mActivityUrl;

    /**
     * ActivityDetail reaches this CREATOR through readParcelable when it rebuilds its nested data.
     */
    public static final Parcelable.Creator<ActivityDetailtData> CREATOR = new Parcelable.Creator<ActivityDetailtData>() {
        @Override
        public final ActivityDetailtData createFromParcel(Parcel source) {
            return new ActivityDetailtData(source);
        }

        @Override
        public final ActivityDetailtData[] newArray(int size) {
            return new ActivityDetailtData[size];
        }
    };

    public ActivityDetailtData() {
    }

    public int getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public String getActivityUrl() {
        return mActivityUrl;
    }

    /**
     * Reads the int first and then the two strings, matching writeToParcel; swapping any two reads
     * would mix up the name and the url or misread the id.
     */
    protected ActivityDetailtData(Parcel in) {
        mActivityId = in.readInt();
        mActivityName = in.readString();
        mActivityUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mActivityId);
        dest.writeString(mActivityName);
        dest.writeString(mActivityUrl);
    }
}
