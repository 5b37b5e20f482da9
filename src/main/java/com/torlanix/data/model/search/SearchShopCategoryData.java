/*
 * Wraps a list of shop categories together with a TotalSize count and makes both Parcelable,
 * writing and rebuilding each category through SearchShopCategory.CREATOR.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchShopCategoryData implements Parcelable {

    public ArrayList<SearchShopCategory> ShopCategories;
    public int TotalSize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class name per element, so the reader must supply
        // SearchShopCategory.CREATOR; the list comes first because the constructor reads it before
        // TotalSize.
        dest.writeTypedList(ShopCategories);
        dest.writeInt(this.TotalSize);
    }

    public SearchShopCategoryData() {
    }

    protected SearchShopCategoryData(Parcel in) {
        this.ShopCategories = in.createTypedArrayList(SearchShopCategory.CREATOR);
        // TotalSize is carried as given and is not computed from the list size.
        this.TotalSize = in.readInt();
    }

    public static final Creator<SearchShopCategoryData> CREATOR = new Creator<SearchShopCategoryData>() {
        @Override
        public final SearchShopCategoryData createFromParcel(Parcel source) {
            return new SearchShopCategoryData(source);
        }

        @Override
        public final SearchShopCategoryData[] newArray(int size) {
            return new SearchShopCategoryData[size];
        }
    };
}
