/*
 * Wraps one LBSDatum under a return code. Gson fills both from "ReturnCode" and "Data", and the
 * whole object can pass through a Parcel, with the datum nested via writeParcelable.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The location-based notice response.
 */
public class DONETLbsList implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private LBSDatum mDatum;

    /**
     * Android reads this public static final field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<DONETLbsList> CREATOR = new Parcelable.Creator<DONETLbsList>() {
        @Override
        public final DONETLbsList createFromParcel(Parcel source) {
            return new DONETLbsList(source);
        }

        @Override
        public final DONETLbsList[] newArray(int size) {
            return new DONETLbsList[size];
        }
    };

    public DONETLbsList() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public LBSDatum getDatum() {
        return mDatum;
    }

    protected DONETLbsList(Parcel in) {
        mReturnCode = in.readString();
        // The class name written by writeParcelable is resolved with this loader; a null datum is
        // read back as null.
        mDatum = in.readParcelable(LBSDatum.class.getClassLoader());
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
        dest.writeParcelable(mDatum, flags);
    }
}
