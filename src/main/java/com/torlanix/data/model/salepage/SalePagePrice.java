/*
 * Pairs a selling price with a suggested price and parcels them as two doubles, Price first. The
 * two-argument constructor builds one directly, and the protected Parcel constructor reads the
 * values in write order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The selling price of a sale page and its suggested (original) price.
 */
public class SalePagePrice implements Parcelable
{
    public static final Creator<SalePagePrice> CREATOR = new Creator<SalePagePrice>()
    {
        @Override
        public SalePagePrice createFromParcel(Parcel source)
        {
            return new SalePagePrice(source);
        }

        @Override
        public SalePagePrice[] newArray(int size)
        {
            return new SalePagePrice[size];
        }
    };
    /**
     * Primitive doubles default to 0.0, so a price that was never set reads as 0 rather than null.
     */
    public double Price;
    public double SuggestPrice;

    public SalePagePrice()
    {
    }

    public SalePagePrice(double price, double suggestPrice)
    {
        this.Price = price;
        this.SuggestPrice = suggestPrice;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order matters: swapping these two writes would make the reader load the suggested price
        // as the selling price.
        dest.writeDouble(this.Price);
        dest.writeDouble(this.SuggestPrice);
    }

    protected SalePagePrice(Parcel in)
    {
        this.Price = in.readDouble();
        this.SuggestPrice = in.readDouble();
    }
}
