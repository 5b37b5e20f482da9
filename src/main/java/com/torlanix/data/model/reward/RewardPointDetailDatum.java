/*
 * Describes one reward point activity in full: its id and texts, its run dates and the dates
 * during which points can be exchanged, and the gifts on offer and the stores that hand them out.
 * Each field is filled from the JSON key named in its annotation, and the dates stay the raw
 * strings of the reply. As a Parcelable it writes the ten fields in declaration order, and the
 * Parcel constructor reads them back in that same order, the two lists through the CREATORs of
 * RewardPointGiftList and RewardPointStoreList.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One reward point activity: its dates, gifts and stores.
 */
public class RewardPointDetailDatum implements Parcelable {
    @Expose
    @SerializedName("Id")
    private int mId;

    @Expose
    @SerializedName("Name")
    private String mName;

    @Expose
    @SerializedName("Description")
    private String mDescription;

    @Expose
    @SerializedName("Note")
    private String mNote;

    /**
     * Kept as the reply's strings; nothing here parses or compares the four dates.
     */
    @Expose
    @SerializedName("StartDate")
    private String mStartDate;

    @Expose
    @SerializedName("EndDate")
    private String mEndDate;

    @Expose
    @SerializedName("ExchangeStartDate")
    private String mExchangeStartDate;

    @Expose
    @SerializedName("ExchangeEndDate")
    private String mExchangeEndDate;

    /**
     * Null, not empty, when the reply omits the key. A null list also survives the parcel trip as
     * null, because writeTypedList marks it and createTypedArrayList returns null.
     */
    @Expose
    @SerializedName("RewardPointGiftList")
    private ArrayList<RewardPointGiftList> mRewardPointGiftLists;

    @Expose
    @SerializedName("RewardPointStoreList")
    private ArrayList<RewardPointStoreList> mRewardPointStoreLists;

    public static final Parcelable.Creator<RewardPointDetailDatum> CREATOR = new Parcelable.Creator<RewardPointDetailDatum>() {
        @Override
        public final RewardPointDetailDatum createFromParcel(Parcel source) {
            return new RewardPointDetailDatum(source);
        }

        @Override
        public final RewardPointDetailDatum[] newArray(int size) {
            return new RewardPointDetailDatum[size];
        }
    };

    public RewardPointDetailDatum() {
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getNote() {
        return mNote;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getExchangeStartDate() {
        return mExchangeStartDate;
    }

    public String getExchangeEndDate() {
        return mExchangeEndDate;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it are seen by this object.
     */
    public ArrayList<RewardPointGiftList> getRewardPointGiftLists() {
        return mRewardPointGiftLists;
    }

    public ArrayList<RewardPointStoreList> getRewardPointStoreLists() {
        return mRewardPointStoreLists;
    }

    protected RewardPointDetailDatum(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mDescription = in.readString();
        mNote = in.readString();
        mStartDate = in.readString();
        mEndDate = in.readString();
        mExchangeStartDate = in.readString();
        mExchangeEndDate = in.readString();
        // The lists must be read last and in this order to match writeToParcel; swapping them
        // would hand gift data to the store CREATOR.
        mRewardPointGiftLists = in.createTypedArrayList(RewardPointGiftList.CREATOR);
        mRewardPointStoreLists = in.createTypedArrayList(RewardPointStoreList.CREATOR);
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
        dest.writeString(mDescription);
        dest.writeString(mNote);
        dest.writeString(mStartDate);
        dest.writeString(mEndDate);
        dest.writeString(mExchangeStartDate);
        dest.writeString(mExchangeEndDate);
        dest.writeTypedList(mRewardPointGiftLists);
        dest.writeTypedList(mRewardPointStoreLists);
    }
}
