/*
 * Holds the e-coupons of one shop as a list of ECouponDetail and parcels them as a typed list, so
 * that the shop list reply can carry each shop's coupons.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The e-coupons of one shop.
 */
public class ECouponShopECoupon implements Parcelable {
    public ArrayList<ECouponDetail> ECouponList;

    public static final Parcelable.Creator<ECouponShopECoupon> CREATOR = new Parcelable.Creator<ECouponShopECoupon>() {
        @Override
        public final ECouponShopECoupon createFromParcel(Parcel source) {
            return new ECouponShopECoupon(source);
        }

        @Override
        public final ECouponShopECoupon[] newArray(int size) {
            return new ECouponShopECoupon[size];
        }
    };

    public ECouponShopECoupon() {
    }

    protected ECouponShopECoupon(Parcel in) {
        // Each coupon is rebuilt by ECouponDetail's CREATOR in list order; null stays null, and an
        // empty list stays empty.
        ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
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
