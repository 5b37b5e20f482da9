/*
 * Holds one group of coupons as a list of ECouponCouponDetail and parcels it as a typed list, so
 * that ECouponMemberList can carry each group.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A group of the member's coupons.
 */
public class ECouponCouponInfo implements Parcelable {
    public ArrayList<ECouponCouponDetail> ECouponList;

    public static final Parcelable.Creator<ECouponCouponInfo> CREATOR = new Parcelable.Creator<ECouponCouponInfo>() {
        @Override
        public final ECouponCouponInfo createFromParcel(Parcel source) {
            return new ECouponCouponInfo(source);
        }

        @Override
        public final ECouponCouponInfo[] newArray(int size) {
            return new ECouponCouponInfo[size];
        }
    };

    public ECouponCouponInfo() {
    }

    protected ECouponCouponInfo(Parcel in) {
        // Each element is rebuilt by ECouponCouponDetail's CREATOR in list order; a list written
        // as null comes back null, and an empty list comes back empty.
        ECouponList = in.createTypedArrayList(ECouponCouponDetail.CREATOR);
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
        dest.writeTypedList(ECouponList);
    }
}
