/*
 * Wraps the traced sale page list, which Gson reads from the Data key, and parcels it as a typed
 * list of TraceSalePage. writeTypedList stores no class names, so the read side names
 * TraceSalePage.CREATOR, and a null list comes back as null.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The member's traced sale pages, from TraceSalePageList/GetDataList.
 */
public class TraceSalePageList implements Parcelable {

    /**
     * Public and starts empty; callers may replace or change it directly.
     */
    @SerializedName("Data")
    public ArrayList<TraceSalePage> data = new ArrayList<>();

    public TraceSalePageList() {
    }

    protected TraceSalePageList(Parcel in) {
        this.data = in.createTypedArrayList(TraceSalePage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    public static final Creator<TraceSalePageList> CREATOR = new Creator<TraceSalePageList>() {
        @Override
        public TraceSalePageList createFromParcel(Parcel source) {
            return new TraceSalePageList(source);
        }

        @Override
        public TraceSalePageList[] newArray(int size) {
            return new TraceSalePageList[size];
        }
    };
}
