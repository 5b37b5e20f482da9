/*
 * Carries one SKU of a sale page as a Parcelable with public fields. writeToParcel writes the id,
 * the property name set and the two quantities in that order, and the Parcel constructor reads
 * them back in the same order. SKUPropertySetWithPic extends this layout by appending its own
 * field after these four.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SKU of a sale page: its property value ids joined by ";", the quantity one order may take and the quantity left to sell.
 */
public class SKUPropertySet implements Parcelable
{
    public static final Creator<SKUPropertySet> CREATOR = new Creator<SKUPropertySet>()
    {
        @Override
        public SKUPropertySet createFromParcel(Parcel source)
        {
            return new SKUPropertySet(source);
        }

        @Override
        public SKUPropertySet[] newArray(int size)
        {
            return new SKUPropertySet[size];
        }
    };
    public int SaleProductSKUId;
    public String PropertyNameSet;
    public int OnceQty;
    public int SellingQty;

    public SKUPropertySet()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.SaleProductSKUId);
        dest.writeString(this.PropertyNameSet);
        dest.writeInt(this.OnceQty);
        dest.writeInt(this.SellingQty);
    }

    /**
     * Protected, so SKUPropertySetWithPic can call it first and then read its extra field from the
     * position where this one stops.
     */
    protected SKUPropertySet(Parcel in)
    {
        this.SaleProductSKUId = in.readInt();
        this.PropertyNameSet = in.readString();
        this.OnceQty = in.readInt();
        this.SellingQty = in.readInt();
    }
}
