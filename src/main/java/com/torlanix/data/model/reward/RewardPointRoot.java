/*
 * Models the reward point activity list reply: a ReturnCode, a Message and, under Data, a
 * RewardPointListDatum that holds the list of RewardPointList summaries. Parceling runs from outer
 * to inner: writeToParcel writes the two strings and hands the datum to writeParcelable, whose own
 * writeToParcel writes the list with writeTypedList. Reading reverses this through the two Parcel
 * constructors and RewardPointList.CREATOR. The nested class mirrors the reply, which puts the
 * list one level down, under Data.RewardPointList.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The reward point activity list response.
 */
public class RewardPointRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Message")
    private String mMessage;

    /**
     * Null when Data is missing. Reaching the activities through
     * getRewardPointListDatum().getRewardPointLists() throws a NullPointerException if this level
     * is null, and yields null if the inner list is null.
     */
    @Expose
    @SerializedName("Data")
    private RewardPointListDatum mRewardPointListDatum;

    public static final Parcelable.Creator<RewardPointRoot> CREATOR = new Parcelable.Creator<RewardPointRoot>() {
        @Override
        public final RewardPointRoot createFromParcel(Parcel source) {
            return new RewardPointRoot(source);
        }

        @Override
        public final RewardPointRoot[] newArray(int size) {
            return new RewardPointRoot[size];
        }
    };

    public RewardPointRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardPointListDatum getRewardPointListDatum() {
        return mRewardPointListDatum;
    }

    protected RewardPointRoot(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // The nested class's loader lets readParcelable find RewardPointListDatum.CREATOR; a datum
        // written as null reads back as null.
        mRewardPointListDatum = in.readParcelable(RewardPointListDatum.class.getClassLoader());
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
        dest.writeString(mMessage);
        dest.writeParcelable(mRewardPointListDatum, flags);
    }

    /**
     * The reward point activities.
     */
    public static class RewardPointListDatum implements Parcelable {
        /**
         * Null rather than empty when the key is missing, and it stays null after a parcel round
         * trip.
         */
        @Expose
        @SerializedName("RewardPointList")
        private ArrayList<RewardPointList> mRewardPointLists;

        public static final Parcelable.Creator<RewardPointListDatum> CREATOR = new Parcelable.Creator<RewardPointListDatum>() {
            @Override
            public final RewardPointListDatum createFromParcel(Parcel source) {
                return new RewardPointListDatum(source);
            }

            @Override
            public final RewardPointListDatum[] newArray(int size) {
                return new RewardPointListDatum[size];
            }
        };

        public RewardPointListDatum() {
        }

        /**
         * Returns the held list itself, not a copy.
         */
        public ArrayList<RewardPointList> getRewardPointLists() {
            return mRewardPointLists;
        }

        protected RewardPointListDatum(Parcel in) {
            mRewardPointLists = in.createTypedArrayList(RewardPointList.CREATOR);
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
            dest.writeTypedList(mRewardPointLists);
        }
    }
}
