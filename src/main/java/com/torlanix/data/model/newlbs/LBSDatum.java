/*
 * Maps one notice as Gson reads it and carries it across a Parcel: first the scalar settings, then
 * seven nullable weekday flags, then the LocationList stores. Every field has a getter and none
 * has a setter, so the values stay as parsed. writeToParcel and the Parcel constructor must match
 * field for field, nineteen values in one order, because a Parcel has no keys.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A location-based notice: the stores it covers, the message, when it runs and how often it may
 * be shown. Type is "location" or "coupon"; Delay is the number of days between two notices; the
 * weekday flags are 1 on the days the stores are open.
 */
public class LBSDatum implements Parcelable {
    @Expose
    @SerializedName("Id")
    private int mId;

    @Expose
    @SerializedName("Name")
    private String mName;

    @Expose
    @SerializedName("Type")
    private String mType;

    /**
     * A primitive, so a notice without "CouponId" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("CouponId")
    private int mCouponId;

    @Expose
    @SerializedName("Message")
    private String mMessage;

    /**
     * Gson converts the JSON number to a float, so a value of 150 reads as 150.0f.
     */
    @Expose
    @SerializedName("Radius")
    private float mRadius;

    @Expose
    @SerializedName("Delay")
    private int mDelay;

    /**
     * The dates and times are kept as the server's strings; this class neither parses nor checks
     * them.
     */
    @Expose
    @SerializedName("StartDate")
    private String mStartDate;

    @Expose
    @SerializedName("EndDate")
    private String mEndDate;

    @Expose
    @SerializedName("StartTime")
    private String mStartTime;

    @Expose
    @SerializedName("EndTime")
    private String mEndTime;

    /**
     * Boxed so a missing flag stays null. Unboxing it, as a comparison with 1 does, throws
     * NullPointerException when the flag is null.
     */
    @Expose
    @SerializedName("Mon")
    private Integer mMon;

    @Expose
    @SerializedName("Tue")
    private Integer mTue;

    @Expose
    @SerializedName("Wed")
    private Integer mWed;

    @Expose
    @SerializedName("Thu")
    private Integer mThu;

    @Expose
    @SerializedName("Fri")
    private Integer mFri;

    @Expose
    @SerializedName("Sat")
    private Integer mSat;

    @Expose
    @SerializedName("Sun")
    private Integer mSun;

    /**
     * Null when "LocationList" is absent; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("LocationList")
    private List<LocationList> mLocationLists;

    public static final Parcelable.Creator<LBSDatum> CREATOR = new Parcelable.Creator<LBSDatum>() {
        @Override
        public final LBSDatum createFromParcel(Parcel source) {
            return new LBSDatum(source);
        }

        @Override
        public final LBSDatum[] newArray(int size) {
            return new LBSDatum[size];
        }
    };

    public LBSDatum() {
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public int getCouponId() {
        return mCouponId;
    }

    public String getMessage() {
        return mMessage;
    }

    public float getRadius() {
        return mRadius;
    }

    public int getDelay() {
        return mDelay;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public Integer getMon() {
        return mMon;
    }

    public Integer getTue() {
        return mTue;
    }

    public Integer getWed() {
        return mWed;
    }

    public Integer getThu() {
        return mThu;
    }

    public Integer getFri() {
        return mFri;
    }

    public Integer getSat() {
        return mSat;
    }

    public Integer getSun() {
        return mSun;
    }

    public List<LocationList> getLocationLists() {
        return mLocationLists;
    }

    protected LBSDatum(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mType = in.readString();
        mCouponId = in.readInt();
        mMessage = in.readString();
        // writeFloat and readFloat carry the float unchanged, so the radius survives the Parcel
        // exactly.
        mRadius = in.readFloat();
        mDelay = in.readInt();
        mStartDate = in.readString();
        mEndDate = in.readString();
        mStartTime = in.readString();
        mEndTime = in.readString();
        // readValue returns the boxed Integer or the null that writeValue stored, so a missing
        // flag stays null after unparcelling; writeInt could not carry a null.
        mMon = (Integer) in.readValue(Integer.class.getClassLoader());
        mTue = (Integer) in.readValue(Integer.class.getClassLoader());
        mWed = (Integer) in.readValue(Integer.class.getClassLoader());
        mThu = (Integer) in.readValue(Integer.class.getClassLoader());
        mFri = (Integer) in.readValue(Integer.class.getClassLoader());
        mSat = (Integer) in.readValue(Integer.class.getClassLoader());
        mSun = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last to match writeToParcel. Each store is rebuilt by LocationList.CREATOR, because
        // writeTypedList stores no class names.
        mLocationLists = in.createTypedArrayList(LocationList.CREATOR);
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
        dest.writeString(mType);
        dest.writeInt(mCouponId);
        dest.writeString(mMessage);
        dest.writeFloat(mRadius);
        dest.writeInt(mDelay);
        dest.writeString(mStartDate);
        dest.writeString(mEndDate);
        dest.writeString(mStartTime);
        dest.writeString(mEndTime);
        dest.writeValue(mMon);
        dest.writeValue(mTue);
        dest.writeValue(mWed);
        dest.writeValue(mThu);
        dest.writeValue(mFri);
        dest.writeValue(mSat);
        dest.writeValue(mSun);
        dest.writeTypedList(mLocationLists);
    }
}
