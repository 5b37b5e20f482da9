/*
 * Summarises one reward point activity for a list: its id, name, image address, start and end
 * dates and last exchange date, each from the JSON key in its annotation.
 * RewardPointRoot.RewardPointListDatum parcels these through CREATOR. Each one writes its six
 * fields in declaration order, and the Parcel constructor reads them back in that order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward point activity of the list.
 */
public class RewardPointList implements Parcelable {
    /**
     * Unlike RewardPointDetailDatum, a summary carries no exchange start date, description, note,
     * gifts or stores; the detail class's Id uses the same JSON key as this one.
     */
    @Expose
    @SerializedName("Id")
    private int mId;

    @Expose
    @SerializedName("Name")
    private String mName;

    @Expose
    @SerializedName("ImageUrl")
    private String mImageUrl;

    /**
     * Dates stay the reply's raw strings; nothing here parses them.
     */
    @Expose
    @SerializedName("StartDate")
    private String mStartDate;

    @Expose
    @SerializedName("EndDate")
    private String mEndDate;

    @Expose
    @SerializedName("ExchangeEndDate")
    private String mExchangeEndDate;

    public static final Parcelable.Creator<RewardPointList> CREATOR = new Parcelable.Creator<RewardPointList>() {
        @Override
        public final RewardPointList createFromParcel(Parcel source) {
            return new RewardPointList(source);
        }

        @Override
        public final RewardPointList[] newArray(int size) {
            return new RewardPointList[size];
        }
    };

    public RewardPointList() {
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getExchangeEndDate() {
        return mExchangeEndDate;
    }

    /**
     * Reads back exactly the six values writeToParcel writes, so a new field must be added at the
     * same spot in both.
     */
    protected RewardPointList(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mImageUrl = in.readString();
        mStartDate = in.readString();
        mEndDate = in.readString();
        mExchangeEndDate = in.readString();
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
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mImageUrl);
        dest.writeString(mStartDate);
        dest.writeString(mEndDate);
        dest.writeString(mExchangeEndDate);
    }
}
