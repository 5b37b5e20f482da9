/*
 * Wraps the reply for one reward point activity: a ReturnCode, a Message and the
 * RewardPointDetailDatum under Data. As a Parcelable it writes the two strings and then the datum,
 * and the Parcel constructor reads them back in that order; the datum's fields and lists go
 * through its own parcel code.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reward point activity detail response.
 */
public class RewardPointDetailRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    /**
     * Kept as the server sent it; nothing here checks it against ReturnCode.
     */
    @Expose
    @SerializedName("Message")
    private String mMessage;

    /**
     * Null when the reply has no Data key.
     */
    @Expose
    @SerializedName("Data")
    private RewardPointDetailDatum mDatum;

    public static final Parcelable.Creator<RewardPointDetailRoot> CREATOR = new Parcelable.Creator<RewardPointDetailRoot>() {
        @Override
        public final RewardPointDetailRoot createFromParcel(Parcel source) {
            return new RewardPointDetailRoot(source);
        }

        @Override
        public final RewardPointDetailRoot[] newArray(int size) {
            return new RewardPointDetailRoot[size];
        }
    };

    public RewardPointDetailRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardPointDetailDatum getDatum() {
        return mDatum;
    }

    protected RewardPointDetailRoot(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // The datum's class loader lets readParcelable find RewardPointDetailDatum.CREATOR; a
        // datum that was null when written is read back as null.
        mDatum = in.readParcelable(RewardPointDetailDatum.class.getClassLoader());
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
        dest.writeParcelable(mDatum, flags);
    }
}
