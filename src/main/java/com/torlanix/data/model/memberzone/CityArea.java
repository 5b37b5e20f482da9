package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the address choices of the member form.
 */
public class CityArea implements Parcelable {
    public static final Parcelable.Creator<CityArea> CREATOR = new Parcelable.Creator<CityArea>() {
        @Override
        public final CityArea createFromParcel(Parcel source) {
            return new CityArea(source);
        }

        @Override
        public final CityArea[] newArray(int size) {
            return new CityArea[size];
        }
    };

    public CityArea() {
    }

    /**
     * Empty to match writeToParcel, which writes nothing; the object carries no state, so every
     * instance unparcels the same. Add fields to both methods together.
     */
    protected CityArea(Parcel in) {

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

    }
}
