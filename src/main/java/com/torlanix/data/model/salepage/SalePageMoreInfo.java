/*
 * Carries the description content of a sale page and parcels it as a single string. The protected
 * constructor reads it back from the same position it was written to.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The long description of a sale page, as HTML.
 */
public class SalePageMoreInfo implements Parcelable
{
    public static final Creator<SalePageMoreInfo> CREATOR = new Creator<SalePageMoreInfo>()
    {
        @Override
        public SalePageMoreInfo createFromParcel(Parcel source)
        {
            return new SalePageMoreInfo(source);
        }

        @Override
        public SalePageMoreInfo[] newArray(int size)
        {
            return new SalePageMoreInfo[size];
        }
    };
    /**
     * May be null; writeString and readString carry null through a Parcel unchanged.
     */
    public String SaleProductDesc_Content;

    public SalePageMoreInfo()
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
        dest.writeString(this.SaleProductDesc_Content);
    }

    protected SalePageMoreInfo(Parcel in)
    {
        this.SaleProductDesc_Content = in.readString();
    }
}
