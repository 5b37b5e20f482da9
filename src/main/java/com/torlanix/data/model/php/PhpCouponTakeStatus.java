package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The coupon take response: "success" or not, and the error message.
 */
public class PhpCouponTakeStatus implements Parcelable {
    /**
     * Only "success" means the take worked. Any other value, or null, is a failure, with the
     * reason in msg.
     */
    public String status;
    public String msg;

    public static final Parcelable.Creator<PhpCouponTakeStatus> CREATOR = new Parcelable.Creator<PhpCouponTakeStatus>() {
        @Override
        public final PhpCouponTakeStatus createFromParcel(Parcel source) {
            return new PhpCouponTakeStatus(source);
        }

        @Override
        public final PhpCouponTakeStatus[] newArray(int size) {
            return new PhpCouponTakeStatus[size];
        }
    };

    public PhpCouponTakeStatus() {
    }

    protected PhpCouponTakeStatus(Parcel in) {
        // Reads status and then msg, the order writeToParcel writes them; both may be null.
        status = in.readString();
        msg = in.readString();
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
    }
}
