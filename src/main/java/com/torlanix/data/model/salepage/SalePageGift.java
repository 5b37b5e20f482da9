/*
 * Holds one gift's id, title, picture URL and remaining quantity, and lets Android pass it between
 * components as a Parcel. writeToParcel and the protected Parcel constructor must handle the four
 * fields in the same order: int, string, string, int.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift that comes with a sale page or a promotion; SellingQty 0 means none are left.
 */
public class SalePageGift implements Parcelable
{
    /**
     * Rebuilds gifts through the protected Parcel constructor, so the read order lives in one
     * place.
     */
    public static final Creator<SalePageGift> CREATOR = new Creator<SalePageGift>()
    {
        @Override
        public SalePageGift createFromParcel(Parcel source)
        {
            return new SalePageGift(source);
        }

        @Override
        public SalePageGift[] newArray(int size)
        {
            return new SalePageGift[size];
        }
    };
    public int SalePageId;
    public String Title;
    public String PicUrl;
    public int SellingQty;

    public SalePageGift()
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
        dest.writeInt(this.SalePageId);
        dest.writeString(this.Title);
        dest.writeString(this.PicUrl);
        dest.writeInt(this.SellingQty);
    }

    protected SalePageGift(Parcel in)
    {
        // Reads fields back in the exact order writeToParcel wrote them; a new field must go at
        // the same position in both.
        this.SalePageId = in.readInt();
        this.Title = in.readString();
        this.PicUrl = in.readString();
        this.SellingQty = in.readInt();
    }
}
