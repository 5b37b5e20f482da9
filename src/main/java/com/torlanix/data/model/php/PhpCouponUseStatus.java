package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The coupon use response: "success" or not, the error message, and the coupon used.
 */
public class PhpCouponUseStatus implements Parcelable {
    public String status;
    public String msg;
    /**
     * Shares PhpCouponItem.Coupon with the coupon list, so changing that class's parcel fields
     * changes this parcel too.
     */
    public PhpCouponItem.Coupon coupon;

    public static final Parcelable.Creator<PhpCouponUseStatus> CREATOR = new Parcelable.Creator<PhpCouponUseStatus>() {
        @Override
        public final PhpCouponUseStatus createFromParcel(Parcel source) {
            return new PhpCouponUseStatus(source);
        }

        @Override
        public final PhpCouponUseStatus[] newArray(int size) {
            return new PhpCouponUseStatus[size];
        }
    };

    public PhpCouponUseStatus() {
    }

    protected PhpCouponUseStatus(Parcel in) {
        status = in.readString();
        msg = in.readString();
        // coupon is null when a null was written. The class loader lets readParcelable find the
        // CREATOR of PhpCouponItem.Coupon.
        coupon = in.readParcelable(PhpCouponItem.Coupon.class.getClassLoader());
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
        dest.writeString(status);
        dest.writeString(msg);
        dest.writeParcelable(coupon, flags);
    }
}
