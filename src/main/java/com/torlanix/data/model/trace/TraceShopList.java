/*
 * Gives the traced shop reply a Parcelable form with no data: nothing is written or read, so it
 * takes no parcel space and comes back as a new empty instance.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The traced shop list reply; the app reads none of its fields.
 */
public class TraceShopList implements Parcelable {

    public TraceShopList() {
    }

    protected TraceShopList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Parcel readers find this static CREATOR field by name to rebuild the object.
     */
    public static final Creator<TraceShopList> CREATOR = new Creator<TraceShopList>() {
        @Override
        public TraceShopList createFromParcel(Parcel source) {
            return new TraceShopList(source);
        }

        @Override
        public TraceShopList[] newArray(int size) {
            return new TraceShopList[size];
        }
    };
}
