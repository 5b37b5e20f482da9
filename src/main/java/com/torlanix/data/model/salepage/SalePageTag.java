/*
 * Carries one tag's type name and parcels it as a single string. SalePageShort writes and reads
 * lists of these through CREATOR.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label on a sale page card; TypeDef names it (Promotion, FreeFee, StoreDelivery, ...).
 */
public class SalePageTag implements Parcelable
{
    public static final Creator<SalePageTag> CREATOR = new Creator<SalePageTag>()
    {
        @Override
        public SalePageTag createFromParcel(Parcel source)
        {
            return new SalePageTag(source);
        }

        @Override
        public SalePageTag[] newArray(int size)
        {
            return new SalePageTag[size];
        }
    };
    public String TypeDef;

    public SalePageTag()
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
        dest.writeString(this.TypeDef);
    }

    protected SalePageTag(Parcel in)
    {
        // Reads the one string writeToParcel wrote; a null TypeDef comes back as null.
        this.TypeDef = in.readString();
    }
}
