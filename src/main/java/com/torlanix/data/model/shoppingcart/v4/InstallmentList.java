/*
 * Gives the cart's installment entry a Parcelable form that carries no data: the Parcel
 * constructor reads nothing and writeToParcel writes nothing, so an instance adds no bytes to a
 * parcel and comes back as a new empty object.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 購物車_分期. The app reads none of its fields; it is kept so the cart parcels whole.
 */
public class InstallmentList implements Parcelable {

    public InstallmentList() {
    }

    protected InstallmentList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * The parcel code finds this static field named CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Parcelable.Creator<InstallmentList> CREATOR = new Parcelable.Creator<InstallmentList>() {
        @Override
        public final InstallmentList createFromParcel(Parcel source) {
            return new InstallmentList(source);
        }

        @Override
        public final InstallmentList[] newArray(int size) {
            return new InstallmentList[size];
        }
    };
}
