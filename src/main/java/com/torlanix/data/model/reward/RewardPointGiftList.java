/*
 * Describes one gift of a reward point activity: its name, image address, point cost and barcode
 * data, each taken from the JSON key in its annotation. RewardPointDetailDatum parcels a list of
 * these through CREATOR. Each element writes its five fields in declaration order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gift of a reward point activity: the points it costs and the barcode shown to take it.
 */
public class RewardPointGiftList implements Parcelable {
    @Expose
    @SerializedName("Name")
    private String mName;

    @Expose
    @SerializedName("ImageUrl")
    private String mImageUrl;

    /**
     * An int, so a missing Point key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("Point")
    private int mPoint;

    @Expose
    @SerializedName("BarCode")
    private String mBarCode;

    /**
     * A string passed through unchanged; this class does not check it against BarCode.
     */
    @Expose
    @SerializedName("BarCodeTypeDef")
    private String mBarCodeTypeDef;

    public static final Parcelable.Creator<RewardPointGiftList> CREATOR = new Parcelable.Creator<RewardPointGiftList>() {
        @Override
        public final RewardPointGiftList createFromParcel(Parcel source) {
            return new RewardPointGiftList(source);
        }

        @Override
        public final RewardPointGiftList[] newArray(int size) {
            return new RewardPointGiftList[size];
        }
    };

    public RewardPointGiftList() {
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getPoint() {
        return mPoint;
    }

    public String getBarCode() {
        return mBarCode;
    }

    public String getBarCodeTypeDef() {
        return mBarCodeTypeDef;
    }

    protected RewardPointGiftList(Parcel in) {
        mName = in.readString();
        mImageUrl = in.readString();
        // The int sits between strings here, so writeToParcel must keep its writeInt in the same
        // third place, or every later field is read wrong.
        mPoint = in.readInt();
        mBarCode = in.readString();
        mBarCodeTypeDef = in.readString();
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
        dest.writeString(mName);
        dest.writeString(mImageUrl);
        dest.writeInt(mPoint);
        dest.writeString(mBarCode);
        dest.writeString(mBarCodeTypeDef);
    }
}
