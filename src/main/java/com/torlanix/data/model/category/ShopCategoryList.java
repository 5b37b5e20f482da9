/*
 * Holds the shop's top-level categories and parcels them as a typed list, each node carrying its
 * own subtree through ShopCategory.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The shop's category tree, top level first.
 */
public class ShopCategoryList implements Parcelable {
    /**
     * Starts empty rather than null, so a new instance can be iterated at once; reading a parcel
     * replaces it with whatever list was written, null included.
     */
    public ArrayList<ShopCategory> List = new ArrayList<>();

    public ShopCategoryList() {
    }

    protected ShopCategoryList(Parcel in) {
        this.List = in.createTypedArrayList(ShopCategory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.List);
    }

    public static final Creator<ShopCategoryList> CREATOR = new Creator<ShopCategoryList>() {
        @Override
        public ShopCategoryList createFromParcel(Parcel source) {
            return new ShopCategoryList(source);
        }

        @Override
        public ShopCategoryList[] newArray(int size) {
            return new ShopCategoryList[size];
        }
    };
}
