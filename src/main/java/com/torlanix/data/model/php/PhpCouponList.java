/*
 * Holds a list of coupon items and carries it across a Parcel. writeToParcel writes the feed as
 * one typed list, and the Parcel constructor, reached through CREATOR, rebuilds it with the item
 * type's creator.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The store coupon list response.
 */
public class PhpCouponList implements Parcelable {
    /**
     * Can be null: writeTypedList writes a null list as a marker and createTypedArrayList turns
     * that marker back into null, so a null feed stays null after a Parcel round trip.
     */
    public ArrayList<PhpCouponItem> feed;

    public static final Parcelable.Creator<PhpCouponList> CREATOR = new Parcelable.Creator<PhpCouponList>() {
        @Override
        public final PhpCouponList createFromParcel(Parcel source) {
            return new PhpCouponList(source);
        }

        @Override
        public final PhpCouponList[] newArray(int size) {
            return new PhpCouponList[size];
        }
    };

    public PhpCouponList() {
    }

    protected PhpCouponList(Parcel in) {
        feed = in.createTypedArrayList(PhpCouponItem.CREATOR);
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
        dest.writeTypedList(feed);
    }
}
