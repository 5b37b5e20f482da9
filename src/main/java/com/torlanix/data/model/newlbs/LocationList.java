/*
 * Maps one store entry as Gson reads it, with an id, a name and coordinates, and carries it across
 * a Parcel as four values in a fixed order. LBSDatum holds these entries in a list and writes them
 * with writeTypedList, so this class's CREATOR is what rebuilds each entry.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store that a location-based notice covers.
 */
public class LocationList implements Parcelable {
    @Expose
    @SerializedName("LocationId")
    private int mLocationId;

    @Expose
    @SerializedName("Name")
    private String mName;

    /**
     * Coordinates stay as the strings that were sent; nothing here parses them, and a missing key
     * leaves null.
     */
    @Expose
    @SerializedName("Latitude")
    private String mLatitude;

    @Expose
    @SerializedName("Longitude")
    private String mLongitude;

    public static final Parcelable.Creator<LocationList> CREATOR = new Parcelable.Creator<LocationList>() {
        @Override
        public final LocationList createFromParcel(Parcel source) {
            return new LocationList(source);
        }

        @Override
        public final LocationList[] newArray(int size) {
            return new LocationList[size];
        }
    };

    public LocationList() {
    }

    public int getLocationId() {
        return mLocationId;
    }

    public String getName() {
        return mName;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    /**
     * Reads id, name, latitude and longitude in the order writeToParcel writes them. Changing one
     * side alone shifts every later value.
     */
    protected LocationList(Parcel in) {
        mLocationId = in.readInt();
        mName = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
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
        dest.writeInt(mLocationId);
        dest.writeString(mName);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
    }
}
