package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 購物車_付款方式. The app reads none of its fields; it is kept so the cart parcels whole.
 */
public class PayTypeList implements Parcelable {

    public PayTypeList() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. A field added later must be written and
     * read in the same order on both sides.
     */
    protected PayTypeList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PayTypeList> CREATOR = new Parcelable.Creator<PayTypeList>() {
        @Override
        public final PayTypeList createFromParcel(Parcel source) {
            return new PayTypeList(source);
        }

        @Override
        public final PayTypeList[] newArray(int size) {
            return new PayTypeList[size];
        }
    };
}
