/*
 * Holds one node of the shop category tree, an id, a name and its child nodes, and parcels the
 * whole subtree by writing each child with the same CREATOR in turn.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A shop category and its subcategories; ChildList is null for a leaf.
 */
public class ShopCategory implements Parcelable {
    public int ShopCategory_Id;
    public String ShopCategory_Name;
    public ArrayList<ShopCategory> ChildList;

    public ShopCategory() {
    }

    protected ShopCategory(Parcel in) {
        this.ShopCategory_Id = in.readInt();
        this.ShopCategory_Name = in.readString();
        // Rebuilds the children through this class's own CREATOR, recursing down the tree; a null
        // list written by writeTypedList comes back null, so leaves stay leaves.
        this.ChildList = in.createTypedArrayList(ShopCategory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopCategory_Id);
        dest.writeString(this.ShopCategory_Name);
        dest.writeTypedList(this.ChildList);
    }

    public static final Creator<ShopCategory> CREATOR = new Creator<ShopCategory>() {
        @Override
        public ShopCategory createFromParcel(Parcel source) {
            return new ShopCategory(source);
        }

        @Override
        public ShopCategory[] newArray(int size) {
            return new ShopCategory[size];
        }
    };
}
