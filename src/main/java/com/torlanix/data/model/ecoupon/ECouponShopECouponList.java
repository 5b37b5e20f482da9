package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The e-coupon list response: the return code and the e-coupons of each shop.
 */
public class ECouponShopECouponList implements Parcelable {
    public String ReturnCode;
    /**
     * Null when the reply has no ShopECouponList key.
     */
    public ArrayList<ECouponShopECoupon> ShopECouponList;

    public static final Parcelable.Creator<ECouponShopECouponList> CREATOR = new Parcelable.Creator<ECouponShopECouponList>() {
        @Override
        public final ECouponShopECouponList createFromParcel(Parcel source) {
            return new ECouponShopECouponList(source);
        }

        @Override
        public final ECouponShopECouponList[] newArray(int size) {
            return new ECouponShopECouponList[size];
        }
    };

    public ECouponShopECouponList() {
    }

    protected ECouponShopECouponList(Parcel in) {
        // The return code is read before the shop list, as written; swapping the two would misread
        // both.
        ReturnCode = in.readString();
        // A list written as null comes back null. Each shop then reads its own coupons.
        ShopECouponList = in.createTypedArrayList(ECouponShopECoupon.CREATOR);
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
        dest.writeTypedList(ShopECouponList);
    }
}
