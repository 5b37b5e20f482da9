/*
 * Holds one store as read from the JSON reply, with each field filled from the key in its
 * SerializedName annotation, and lets it be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds a copy through the
 * protected Parcel constructor, which reads the same fields back. Both must keep the same order
 * and the same Parcel calls, because a Parcel holds values without names.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One store: contact, opening hours, pictures, position, and 1 for each of credit card, Wi-Fi and
 * parking that it offers.
 */
public class LocationListDataList implements Parcelable {
    @Expose
    @SerializedName("Name")
    private String mName;

    @Expose
    @SerializedName("Address")
    private String mAddress;

    @Expose
    @SerializedName("TelPrepend")
    private String mTelPrepend;

    @Expose
    @SerializedName("Tel")
    private String mTel;

    @Expose
    @SerializedName("Mobile")
    private String mMobile;

    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    @Expose
    @SerializedName("IsAvailableLocationPickup")
    private boolean mIsAvailableLocationPickup;

    @Expose
    @SerializedName("NormalTime")
    private String mNormalTime;

    @Expose
    @SerializedName("WeekendTime")
    private String mWeekendTime;

    @Expose
    @SerializedName("OperationTime")
    private String mOperationTime;

    @Expose
    @SerializedName("Introduction")
    private String mIntroduction;

    @Expose
    @SerializedName("Remark")
    private String mRemark;

    @Expose
    @SerializedName("ImageUrl")
    private String mImageUrl;

    /**
     * A concrete ArrayList, so the ArrayList returned by createStringArrayList can be assigned
     * without a cast; a null list is parcelled as null and read back as null.
     */
    @Expose
    @SerializedName("GalleryList")
    private ArrayList<String> mGalleryLists;

    /**
     * Kept as the text of the reply; nothing here checks that it holds a number.
     */
    @Expose
    @SerializedName("Latitude")
    private String mLatitude;

    @Expose
    @SerializedName("Longitude")
    private String mLongitude;

    @Expose
    @SerializedName("CreditCard")
    private int mCreditCard;

    @Expose
    @SerializedName("Wifi")
    private int mWifi;

    @Expose
    @SerializedName("Parking")
    private int mParking;

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a Parcel
     * and to make arrays of it.
     */
    public static final Parcelable.Creator<LocationListDataList> CREATOR = new Parcelable.Creator<LocationListDataList>() {
        @Override
        public final LocationListDataList createFromParcel(Parcel source) {
            return new LocationListDataList(source);
        }

        @Override
        public final LocationListDataList[] newArray(int size) {
            return new LocationListDataList[size];
        }
    };

    /**
     * A no-argument constructor, which Gson uses to create the object before it sets the fields
     * from the reply.
     */
    public LocationListDataList() {
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getTelPrepend() {
        return mTelPrepend;
    }

    public String getTel() {
        return mTel;
    }

    public String getMobile() {
        return mMobile;
    }

    public boolean getIsAvailableLocationPickup() {
        return mIsAvailableLocationPickup;
    }

    public String getNormalTime() {
        return mNormalTime;
    }

    public String getWeekendTime() {
        return mWeekendTime;
    }

    public String getOperationTime() {
        return mOperationTime;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public ArrayList<String> getGalleryLists() {
        return mGalleryLists;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public int getCreditCard() {
        return mCreditCard;
    }

    public int getWifi() {
        return mWifi;
    }

    public int getParking() {
        return mParking;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a field added to one method but not
     * at the same place in the other shifts every later read and garbles the copy.
     */
    protected LocationListDataList(Parcel in) {
        mName = in.readString();
        mAddress = in.readString();
        mTelPrepend = in.readString();
        mTel = in.readString();
        mMobile = in.readString();
        // Any nonzero byte reads as true, so the 1 written by writeToParcel comes back as true.
        mIsAvailableLocationPickup = in.readByte() != 0;
        mNormalTime = in.readString();
        mWeekendTime = in.readString();
        mOperationTime = in.readString();
        mIntroduction = in.readString();
        mRemark = in.readString();
        mImageUrl = in.readString();
        // Builds a new list, or returns null when a null list was written.
        mGalleryLists = in.createStringArrayList();
        mLatitude = in.readString();
        mLongitude = in.readString();
        mCreditCard = in.readInt();
        mWifi = in.readInt();
        mParking = in.readInt();
    }

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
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
        dest.writeString(mAddress);
        dest.writeString(mTelPrepend);
        dest.writeString(mTel);
        dest.writeString(mMobile);
        dest.writeByte(mIsAvailableLocationPickup ? (byte) 1 : (byte) 0);
        dest.writeString(mNormalTime);
        dest.writeString(mWeekendTime);
        dest.writeString(mOperationTime);
        dest.writeString(mIntroduction);
        dest.writeString(mRemark);
        dest.writeString(mImageUrl);
        dest.writeStringList(mGalleryLists);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        // The three feature flags go last as plain ints, matching the last three reads of the
        // constructor.
        dest.writeInt(mCreditCard);
        dest.writeInt(mWifi);
        dest.writeInt(mParking);
    }
}
