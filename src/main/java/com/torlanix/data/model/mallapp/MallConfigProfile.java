/*
 * Stands for the mall configuration reply as an empty Parcelable. With no fields, writeToParcel
 * writes nothing and the Parcel constructor reads nothing, so a round trip yields a fresh blank
 * object.
 */
package com.torlanix.data.model.mallapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mall configuration profile reply; the app reads none of its fields.
 */
public class MallConfigProfile implements Parcelable {

    public MallConfigProfile() {
    }

    protected MallConfigProfile(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * The creator is still needed, because Android requires a static CREATOR to rebuild any
     * Parcelable.
     */
    public static final Creator<MallConfigProfile> CREATOR = new Creator<MallConfigProfile>() {
        @Override
        public MallConfigProfile createFromParcel(Parcel source) {
            return new MallConfigProfile(source);
        }

        @Override
        public MallConfigProfile[] newArray(int size) {
            return new MallConfigProfile[size];
        }
    };
}
