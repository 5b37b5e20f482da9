/*
 * Maps one choice from the JSON keys "Value" and "Desc" onto private fields and offers getters for
 * both. It passes the pair through a Parcel, value first and description second.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a member field: the value sent and the text shown.
 */
public class VipKeyInDropDownEntity implements Parcelable {
    /**
     * Stays null when the JSON omits "Value"; nothing in this class substitutes an empty string.
     */
    @Expose
    @SerializedName("Value")
    private String mValue;

    @Expose
    @SerializedName("Desc")
    private String mDesc;

    public static final Parcelable.Creator<VipKeyInDropDownEntity> CREATOR = new Parcelable.Creator<VipKeyInDropDownEntity>() {
        @Override
        public final VipKeyInDropDownEntity createFromParcel(Parcel source) {
            return new VipKeyInDropDownEntity(source);
        }

        @Override
        public final VipKeyInDropDownEntity[] newArray(int size) {
            return new VipKeyInDropDownEntity[size];
        }
    };

    public VipKeyInDropDownEntity() {
    }

    public String getValue() {
        return mValue;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * Reads in the same order that writeToParcel writes; both are strings, so a swap on one side
     * would exchange the value and the text without any error.
     */
    protected VipKeyInDropDownEntity(Parcel in) {
        mValue = in.readString();
        mDesc = in.readString();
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
        dest.writeString(mValue);
        dest.writeString(mDesc);
    }
}
