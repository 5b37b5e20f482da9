/*
 * Wraps the sale page reply, mapping its Data key onto a SalePageData, and passes it between
 * Android components as a Parcelable. writeToParcel hands the whole nested object to
 * writeParcelable, and the Parcel constructor reads it back with SalePageData's class loader.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The SalePage/GetSalePage reply; data is null when the page does not exist.
 */
public class SalePage implements Parcelable
{
    public static final Creator<SalePage> CREATOR = new Creator<SalePage>()
    {
        @Override
        public SalePage createFromParcel(Parcel source)
        {
            return new SalePage(source);
        }

        @Override
        public SalePage[] newArray(int size)
        {
            return new SalePage[size];
        }
    };
    @SerializedName("Data")
    public SalePageData data;

    public SalePage()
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
        // A null data is written as a null marker and reads back as null, so the missing-page case
        // survives the round trip.
        dest.writeParcelable(this.data, flags);
    }

    protected SalePage(Parcel in)
    {
        this.data = in.readParcelable(SalePageData.class.getClassLoader());
    }
}
