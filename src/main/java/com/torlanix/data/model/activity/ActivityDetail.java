/*
 * Holds the activity detail reply that Gson fills from the ReturnCode and Data keys, and can be
 * passed on as a Parcelable together with its nested ActivityDetailtData.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The activity detail response.
 */
public class ActivityDetail implements Parcelable {
    /**
     * Only Expose-marked fields are read when Gson is built to exclude fields without it; the
     * serialized names map the reply's capitalised keys onto these fields.
     */
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private ActivityDetailtData mData;

    public static final Parcelable.Creator<ActivityDetail> CREATOR = new Parcelable.Creator<ActivityDetail>() {
        @Override
        public final ActivityDetail createFromParcel(Parcel source) {
            return new ActivityDetail(source);
        }

        @Override
        public final ActivityDetail[] newArray(int size) {
            return new ActivityDetail[size];
        }
    };

    public ActivityDetail() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public ActivityDetailtData getActivityDataDetail() {
        return mData;
    }

    protected ActivityDetail(Parcel in) {
        mReturnCode = in.readString();
        // The nested data's own class loader is needed to find its CREATOR; a null mData written
        // by writeParcelable comes back as null.
        mData = in.readParcelable(ActivityDetailtData.class.getClassLoader());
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
        dest.writeString(mReturnCode);
        dest.writeParcelable(mData, flags);
    }
}
