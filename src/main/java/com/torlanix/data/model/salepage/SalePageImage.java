/*
 * Carries a single sale-page picture URL and parcels it as one string; writeToParcel and the
 * Parcel constructor must keep to that one-field layout.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a sale page; PicUrl has no scheme and no file extension.
 */
public class SalePageImage implements Parcelable
{
    public static final Creator<SalePageImage> CREATOR = new Creator<SalePageImage>()
    {
        @Override
        public SalePageImage createFromParcel(Parcel source)
        {
            return new SalePageImage(source);
        }

        @Override
        public SalePageImage[] newArray(int size)
        {
            return new SalePageImage[size];
        }
    };
    public String PicUrl;

    public SalePageImage()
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
        dest.writeString(this.PicUrl);
    }

    protected SalePageImage(Parcel in)
    {
        // A null PicUrl survives the round trip, since writeString and readString carry null
        // through unchanged.
        this.PicUrl = in.readString();
    }
}
