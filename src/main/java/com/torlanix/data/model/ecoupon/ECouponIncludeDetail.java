/*
 * Holds the e-coupon detail reply, a return code and one coupon, and parcels both, with the coupon
 * nested through its own CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The e-coupon detail response: the return code and the coupon.
 */
public class ECouponIncludeDetail implements Parcelable {
    public String ReturnCode;
    /**
     * This field has the same name as its type, so inside this class a plain ECouponDetail in an
     * expression means the field; the class literal ECouponDetail.class in the constructor still
     * names the type.
     */
    public ECouponDetail ECouponDetail;

    public static final Parcelable.Creator<ECouponIncludeDetail> CREATOR = new Parcelable.Creator<ECouponIncludeDetail>() {
        @Override
        public final ECouponIncludeDetail createFromParcel(Parcel source) {
            return new ECouponIncludeDetail(source);
        }

        @Override
        public final ECouponIncludeDetail[] newArray(int size) {
            return new ECouponIncludeDetail[size];
        }
    };

    public ECouponIncludeDetail() {
    }

    protected ECouponIncludeDetail(Parcel in) {
        ReturnCode = in.readString();
        ECouponDetail = in.readParcelable(ECouponDetail.class.getClassLoader());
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
        dest.writeString(ReturnCode);
        dest.writeParcelable(ECouponDetail, flags);
    }
}
