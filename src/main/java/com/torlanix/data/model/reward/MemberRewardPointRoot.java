/*
 * Wraps the member reward point reply: a ReturnCode string plus a nested MemberRewardPointDatum
 * under the key Data. As a Parcelable it writes the code and then the nested datum, and the Parcel
 * constructor reads them back in that order, handing the datum to MemberRewardPointDatum's own
 * parcel code.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member reward points response.
 */
public class MemberRewardPointRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    /**
     * Null when the reply has no Data key, so getDatum can return null.
     */
    @Expose
    @SerializedName("Data")
    private MemberRewardPointDatum mDatum;

    public static final Parcelable.Creator<MemberRewardPointRoot> CREATOR = new Parcelable.Creator<MemberRewardPointRoot>() {
        @Override
        public final MemberRewardPointRoot createFromParcel(Parcel source) {
            return new MemberRewardPointRoot(source);
        }

        @Override
        public final MemberRewardPointRoot[] newArray(int size) {
            return new MemberRewardPointRoot[size];
        }
    };

    public MemberRewardPointRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public MemberRewardPointDatum getDatum() {
        return mDatum;
    }

    protected MemberRewardPointRoot(Parcel in) {
        mReturnCode = in.readString();
        // readParcelable needs the datum class's loader to find its CREATOR; a datum that was null
        // when written comes back as null.
        mDatum = in.readParcelable(MemberRewardPointDatum.class.getClassLoader());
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
