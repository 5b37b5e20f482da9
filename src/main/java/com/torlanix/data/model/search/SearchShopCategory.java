/*
 * Describes one shop category with its id, name, sort value, count and nested subcategories, and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchShopCategory implements Parcelable {
    public int Id;
    public String Name;
    public int Sort;
    public int Count;

    public ArrayList<SearchShopCategory> SubShopCategories;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeInt(this.Sort);
        dest.writeInt(this.Count);
        // writeList writes each subcategory as a value, so nested categories are written
        // recursively through this same class.
        dest.writeList(this.SubShopCategories);
    }

    public SearchShopCategory() {
    }

    protected SearchShopCategory(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.Sort = in.readInt();
        this.Count = in.readInt();
        // A fresh list is assigned before reading, so SubShopCategories is non-null after
        // unparceling even though the no-argument constructor leaves it null.
        this.SubShopCategories = new ArrayList<>();
        // This class's loader is passed so the nested SearchShopCategory entries can be rebuilt.
        in.readList(this.SubShopCategories, SearchShopCategory.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchShopCategory> CREATOR = new Parcelable.Creator<SearchShopCategory>() {
        @Override
        public final SearchShopCategory createFromParcel(Parcel source) {
            return new SearchShopCategory(source);
        }

        @Override
        public final SearchShopCategory[] newArray(int size) {
            return new SearchShopCategory[size];
        }
    };
}
