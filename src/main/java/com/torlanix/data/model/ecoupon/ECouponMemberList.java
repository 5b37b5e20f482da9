/*
 * Holds the member's coupon list reply as groups of ECouponCouponInfo and parcels it as one typed
 * list, each group carrying its own coupons.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The member e-coupon list response: the member's coupons, grouped.
 */
public class ECouponMemberList implements Parcelable {
    public ArrayList<ECouponCouponInfo> ECouponList;

    public static final Parcelable.Creator<ECouponMemberList> CREATOR = new Parcelable.Creator<ECouponMemberList>() {
        @Override
        public final ECouponMemberList createFromParcel(Parcel source) {
            return new ECouponMemberList(source);
        }

        @Override
        public final ECouponMemberList[] newArray(int size) {
            return new ECouponMemberList[size];
        }
    };

    public ECouponMemberList() {
    }

    protected ECouponMemberList(Parcel in) {
        // Rebuilds each group with ECouponCouponInfo's CREATOR, which in turn rebuilds that
        // group's coupons; a list written as null reads back null.
        ECouponList = in.createTypedArrayList(ECouponCouponInfo.CREATOR);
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
