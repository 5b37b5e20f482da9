/*
 * Gives the cart's payment and shipping mapping a Parcelable form that carries no data: nothing is
 * written or read, so it takes no parcel space and a read-back yields a new empty instance.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 購物車_付款與配送對應. The app reads none of its fields; it is kept so the cart parcels whole.
 */
public class PayShippingMappingList implements Parcelable {

    public PayShippingMappingList() {
    }

    protected PayShippingMappingList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Parcel readers look up this static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<PayShippingMappingList> CREATOR = new Parcelable.Creator<PayShippingMappingList>() {
        @Override
        public final PayShippingMappingList createFromParcel(Parcel source) {
            return new PayShippingMappingList(source);
        }

        @Override
        public final PayShippingMappingList[] newArray(int size) {
            return new PayShippingMappingList[size];
        }
    };
}
