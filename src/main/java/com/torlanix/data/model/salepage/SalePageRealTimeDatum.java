/*
 * Holds a sale page's status text and two prices behind read-only getters, and parcels them as one
 * string followed by two doubles. No setters exist, and the only shown code that assigns the
 * fields is the Parcel constructor.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The live state of a sale page: its status (a SalePageStatus name) and current prices.
 */
public class SalePageRealTimeDatum implements Parcelable
{
    public static final Creator<SalePageRealTimeDatum> CREATOR = new Creator<SalePageRealTimeDatum>()
    {
        @Override
        public SalePageRealTimeDatum createFromParcel(Parcel source)
        {
            return new SalePageRealTimeDatum(source);
        }

        @Override
        public SalePageRealTimeDatum[] newArray(int size)
        {
            return new SalePageRealTimeDatum[size];
        }
    };
    /**
     * Private with getters only, so callers cannot change the live state once the object is built.
     */
    private String StatusDef;
    private double Price;
    private double SuggestPrice;

    public SalePageRealTimeDatum()
    {
    }

    public String getStatusDef()
    {
        return StatusDef;
    }

    public double getPrice()
    {
        return Price;
    }

    public double getSuggestPrice()
    {
        return SuggestPrice;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.StatusDef);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.SuggestPrice);
    }

    protected SalePageRealTimeDatum(Parcel in)
    {
        // Reads in the order writeToParcel writes: status, then Price, then SuggestPrice.
        this.StatusDef = in.readString();
        this.Price = in.readDouble();
        this.SuggestPrice = in.readDouble();
    }
}
