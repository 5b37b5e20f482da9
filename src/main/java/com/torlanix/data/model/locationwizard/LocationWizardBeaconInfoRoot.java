/*
 * Keeps only the return code of the beacon check-in reply, exposes it through a getter and passes
 * it through a Parcel as a single string.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The location wizard beacon check-in response.
 */
public class LocationWizardBeaconInfoRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    public static final Parcelable.Creator<LocationWizardBeaconInfoRoot> CREATOR = new Parcelable.Creator<LocationWizardBeaconInfoRoot>() {
        @Override
        public final LocationWizardBeaconInfoRoot createFromParcel(Parcel source) {
            return new LocationWizardBeaconInfoRoot(source);
        }

        @Override
        public final LocationWizardBeaconInfoRoot[] newArray(int size) {
            return new LocationWizardBeaconInfoRoot[size];
        }
    };

    public LocationWizardBeaconInfoRoot() {
    }

    /**
     * Returns null when the reply had no such key or when the object came from the no-arg
     * constructor.
     */
    public String getReturnCode() {
        return mReturnCode;
    }

    protected LocationWizardBeaconInfoRoot(Parcel in) {
        mReturnCode = in.readString();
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
    }
}
