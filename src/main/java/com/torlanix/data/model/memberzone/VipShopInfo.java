/*
 * Maps a reply whose "Data" object holds a single string, the label for a store binding button,
 * and makes both levels Parcelable. Gson fills mReturnCode and the nested Datum from their
 * annotated keys. writeToParcel writes the code and then the Datum, and the Parcel constructor
 * reads them back in that order. Datum writes and reads its one string the same way. There are no
 * setters, so the values stay as parsed or unparcelled.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's VIP settings response.
 */
public class VipShopInfo implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private Datum mDatum;

    public static final Parcelable.Creator<VipShopInfo> CREATOR = new Parcelable.Creator<VipShopInfo>() {
        @Override
        public final VipShopInfo createFromParcel(Parcel source) {
            return new VipShopInfo(source);
        }

        @Override
        public final VipShopInfo[] newArray(int size) {
            return new VipShopInfo[size];
        }
    };

    public VipShopInfo() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public Datum getDatum() {
        return mDatum;
    }

    protected VipShopInfo(Parcel in) {
        mReturnCode = in.readString();
        // readParcelable uses this loader to resolve the Datum class name stored by
        // writeParcelable; a reply without "Data" unparcels to null.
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
     * The text of the store binding button.
     */
    public static class Datum implements Parcelable {
        /**
         * Null when the key is missing; writeString and readString carry that null through.
         */
        @Expose
        @SerializedName("LocationBindingButtonName")
        private String mLocationBindingButtonName;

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

        public String getLocationBindingButtonName() {
            return mLocationBindingButtonName;
        }

        /**
         * Must read exactly what Datum.writeToParcel writes, which is one string. A new field has
         * to be added to both methods in the same position.
         */
        protected Datum(Parcel in) {
            mLocationBindingButtonName = in.readString();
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
            dest.writeString(mLocationBindingButtonName);
        }
    }
}
