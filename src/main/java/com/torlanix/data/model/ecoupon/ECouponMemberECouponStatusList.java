/*
 * Holds one e-coupon id with a flag saying whether the member holds a normal coupon of it, and
 * parcels both in a fixed order.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the member already holds an unused coupon of one e-coupon.
 */
public class ECouponMemberECouponStatusList implements Parcelable {
    public int ECouponId;
    public boolean HasNormalCoupon;

    public static final Parcelable.Creator<ECouponMemberECouponStatusList> CREATOR = new Parcelable.Creator<ECouponMemberECouponStatusList>() {
        @Override
        public final ECouponMemberECouponStatusList createFromParcel(Parcel source) {
            return new ECouponMemberECouponStatusList(source);
        }

        @Override
        public final ECouponMemberECouponStatusList[] newArray(int size) {
            return new ECouponMemberECouponStatusList[size];
        }
    };

    public ECouponMemberECouponStatusList() {
    }

    protected ECouponMemberECouponStatusList(Parcel in) {
        // The id is read first because writeToParcel writes it first.
        ECouponId = in.readInt();
        // The flag travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        HasNormalCoupon = in.readByte() != 0;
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
        dest.writeInt(ECouponId);
        dest.writeByte(HasNormalCoupon ? (byte) 1 : (byte) 0);
    }
}
