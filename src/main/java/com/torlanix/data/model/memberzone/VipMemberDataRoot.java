/*
 * Holds a server reply that Gson fills from the JSON keys "ReturnCode" and "Data", and lets that
 * reply travel between Android components as a Parcelable. The CREATOR calls the protected
 * constructor, and that constructor must read back what writeToParcel wrote, in the same order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The VIP member info response.
 */
public class VipMemberDataRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private VipMemberData mDatum;

    /**
     * Android looks this field up by name when unparcelling, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Parcelable.Creator<VipMemberDataRoot> CREATOR = new Parcelable.Creator<VipMemberDataRoot>() {
        @Override
        public final VipMemberDataRoot createFromParcel(Parcel source) {
            return new VipMemberDataRoot(source);
        }

        @Override
        public final VipMemberDataRoot[] newArray(int size) {
            return new VipMemberDataRoot[size];
        }
    };

    public VipMemberDataRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public VipMemberData getDatum() {
        return mDatum;
    }

    protected VipMemberDataRoot(Parcel in) {
        mReturnCode = in.readString();
        // readParcelable resolves the class name stored by writeParcelable through this loader; a
        // null mDatum is read back as null.
        mDatum = in.readParcelable(VipMemberData.class.getClassLoader());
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
