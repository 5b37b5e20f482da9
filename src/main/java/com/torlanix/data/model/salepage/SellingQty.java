/*
 * Pairs a SKU id with its sellable count and parcels both as ints, id first, through writeToParcel
 * and the Parcel constructor.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How many of one SKU can still be sold.
 */
public class SellingQty implements Parcelable
{
    public static final Creator<SellingQty> CREATOR = new Creator<SellingQty>()
    {
        @Override
        public SellingQty createFromParcel(Parcel source)
        {
            return new SellingQty(source);
        }

        @Override
        public SellingQty[] newArray(int size)
        {
            return new SellingQty[size];
        }
    };
    public int SaleProductSKUId;
    /**
     * Shares the class's name, and the code reaches it as this.SellingQty. Being an int, it
     * defaults to 0 when unset.
     */
    public int SellingQty;

    public SellingQty()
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
        dest.writeInt(this.SellingQty);
    }

    protected SellingQty(Parcel in)
    {
        this.SaleProductSKUId = in.readInt();
        this.SellingQty = in.readInt();
    }
}
