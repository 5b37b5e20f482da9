package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The member e-coupon status response: one status for each e-coupon asked about.
 */
public class ECouponStatusList implements Parcelable {
    /**
     * Null when the reply omits the key, since there is no initial value.
     */
    public ArrayList<ECouponMemberECouponStatusList> MemberECouponStatusList;

    public static final Parcelable.Creator<ECouponStatusList> CREATOR = new Parcelable.Creator<ECouponStatusList>() {
        @Override
        public final ECouponStatusList createFromParcel(Parcel source) {
            return new ECouponStatusList(source);
        }

        @Override
        public final ECouponStatusList[] newArray(int size) {
            return new ECouponStatusList[size];
        }
    };

    public ECouponStatusList() {
    }

    protected ECouponStatusList(Parcel in) {
        // Entries come back in written order. A null list comes back null, an empty one empty.
        MemberECouponStatusList = in.createTypedArrayList(ECouponMemberECouponStatusList.CREATOR);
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
        dest.writeTypedList(MemberECouponStatusList);
    }
}
