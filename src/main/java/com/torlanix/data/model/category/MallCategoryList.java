/*
 * Holds the mall category reply without any fields, so its parcel methods write and read nothing
 * and a rebuilt object is just a new empty instance.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mall category list reply; the app reads none of its fields.
 */
public class MallCategoryList implements Parcelable {

    public MallCategoryList() {
    }

    /**
     * Reads nothing, matching writeToParcel; any field added must be written and read in both, in
     * the same order.
     */
    protected MallCategoryList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MallCategoryList> CREATOR = new Creator<MallCategoryList>() {
        @Override
        public MallCategoryList createFromParcel(Parcel source) {
            return new MallCategoryList(source);
        }

        @Override
        public MallCategoryList[] newArray(int size) {
            return new MallCategoryList[size];
        }
    };
}
