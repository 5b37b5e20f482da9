/*
 * Maps a reply whose "Data" object carries the form fields, as VipMemberItemCommon objects, and a
 * list of CityArea entries. Gson fills the outer class and the nested Datum through their
 * annotated fields, and both also implement Parcelable. The outer object writes Datum with
 * writeParcelable, and Datum writes its two lists with writeTypedList, one after the other.
 * Neither class has setters, so values change only through the objects inside the lists.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member form response.
 */
public class VipMemberItemData implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private Datum mDatum;

    public static final Parcelable.Creator<VipMemberItemData> CREATOR = new Parcelable.Creator<VipMemberItemData>() {
        @Override
        public final VipMemberItemData createFromParcel(Parcel source) {
            return new VipMemberItemData(source);
        }

        @Override
        public final VipMemberItemData[] newArray(int size) {
            return new VipMemberItemData[size];
        }
    };

    public VipMemberItemData() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public Datum getDatum() {
        return mDatum;
    }

    protected VipMemberItemData(Parcel in) {
        mReturnCode = in.readString();
        // Datum is written with its class name, which readParcelable resolves through this loader;
        // a reply without a "Data" object travels as null.
        mDatum = in.readParcelable(Datum.class.getClassLoader());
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
        dest.writeParcelable(mDatum, flags);
    }

    /**
     * The member form fields and the address choices.
     */
    public static class Datum implements Parcelable {
        @Expose
        @SerializedName("VipMemberItemList")
        private List<VipMemberItemCommon> mMembers;

        @Expose
        @SerializedName("CityAreaList")
        private List<CityArea> mCityAreas;

        public static final Parcelable.Creator<Datum> CREATOR = new Parcelable.Creator<Datum>() {
            @Override
            public final Datum createFromParcel(Parcel source) {
                return new Datum(source);
            }

            @Override
            public final Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        public Datum() {
        }

        /**
         * Returns the stored list itself, so changing the list or its items changes this object.
         */
        public List<VipMemberItemCommon> getMembers() {
            return mMembers;
        }

        public List<CityArea> getCityAreas() {
            return mCityAreas;
        }

        /**
         * The two lists must be read in the order writeToParcel writes them, members first and
         * then city areas. Swapping them would hand bytes written by VipMemberItemCommon to the
         * CityArea CREATOR.
         */
        protected Datum(Parcel in) {
            mMembers = in.createTypedArrayList(VipMemberItemCommon.CREATOR);
            mCityAreas = in.createTypedArrayList(CityArea.CREATOR);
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
            dest.writeTypedList(mMembers);
            dest.writeTypedList(mCityAreas);
        }
    }
}
