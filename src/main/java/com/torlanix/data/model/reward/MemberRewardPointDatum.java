/*
 * Holds a member's reward point total, filled from the JSON key MemberRewardPoint, and passes it
 * between Android components as a Parcelable. The single int field is the whole parcel layout:
 * writeToParcel writes it, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member's reward points.
 */
public class MemberRewardPointDatum implements Parcelable {
    /**
     * Keeps its default of 0 when the key is absent from the JSON, since an int field cannot hold
     * null.
     */
    @Expose
    @SerializedName("MemberRewardPoint")
    private int mMemberRewardPoint;

    public static final Parcelable.Creator<MemberRewardPointDatum> CREATOR = new Parcelable.Creator<MemberRewardPointDatum>() {
        @Override
        public final MemberRewardPointDatum createFromParcel(Parcel source) {
            return new MemberRewardPointDatum(source);
        }

        @Override
        public final MemberRewardPointDatum[] newArray(int size) {
            return new MemberRewardPointDatum[size];
        }
    };

    /**
     * Builds an empty instance whose point total reads 0 until the field is filled.
     */
    public MemberRewardPointDatum() {
    }

    public int getMemberRewardPoint() {
        return mMemberRewardPoint;
    }

    protected MemberRewardPointDatum(Parcel in) {
        mMemberRewardPoint = in.readInt();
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
        dest.writeInt(mMemberRewardPoint);
    }
}
