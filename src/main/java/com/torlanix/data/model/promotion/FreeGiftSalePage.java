/*
 * Wraps one nested SalePageData and carries it across a Parcel. writeToParcel writes it as a
 * Parcelable, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageData;

/**
 * The SalePage/GetIsGiftSalePage reply: the gift's sale page.
 */
public class FreeGiftSalePage implements Parcelable
{
    public static final Creator<FreeGiftSalePage> CREATOR = new Creator<FreeGiftSalePage>()
    {
        @Override
        public FreeGiftSalePage createFromParcel(Parcel source)
        {
            return new FreeGiftSalePage(source);
        }

        @Override
        public FreeGiftSalePage[] newArray(int size)
        {
            return new FreeGiftSalePage[size];
        }
    };
    /**
     * Null until filled. A null Data is written as a null marker and comes back null.
     */
    public SalePageData Data;

    public FreeGiftSalePage()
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
        dest.writeParcelable(this.Data, flags);
    }

    protected FreeGiftSalePage(Parcel in)
    {
        // writeParcelable stores the class name with the object, so reading needs a loader that
        // can find SalePageData; that class's own loader is used.
        this.Data = in.readParcelable(SalePageData.class.getClassLoader());
    }
}
