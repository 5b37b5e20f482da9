package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store where the gifts of a reward point activity can be taken.
 */
public class RewardPointStoreList implements Parcelable {
    /**
     * This is the only field. A store without LocationName leaves it null, and the parcel carries
     * that null through.
     */
    @Expose
    @SerializedName("LocationName")
    private String mLocationName;

    public static final Parcelable.Creator<RewardPointStoreList> CREATOR = new Parcelable.Creator<RewardPointStoreList>() {
        @Override
        public final RewardPointStoreList createFromParcel(Parcel source) {
            return new RewardPointStoreList(source);
        }

        @Override
        public final RewardPointStoreList[] newArray(int size) {
            return new RewardPointStoreList[size];
        }
    };

    public RewardPointStoreList() {
    }

    public String getLocationName() {
        return mLocationName;
    }

    protected RewardPointStoreList(Parcel in) {
        // This reads the single string that writeToParcel writes. Adding a field means adding it
        // to both methods at the same place.
        mLocationName = in.readString();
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
        dest.writeString(mLocationName);
    }
}
