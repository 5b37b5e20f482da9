/*
 * Holds the card-level data for one sale page. That covers prices, the picture list, flags for
 * fee, delivery, temperature, promotion and installments, and its tags. writeToParcel flattens
 * every field in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two sequences must change together. SalePageHotList parcels groups of these through CREATOR.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Sale page summary shown in lists and grids, with public fields named after the response keys.
 */
public class SalePageShort implements Parcelable
{
    public static final Creator<SalePageShort> CREATOR = new Creator<SalePageShort>()
    {
        @Override
        public SalePageShort createFromParcel(Parcel source)
        {
            return new SalePageShort(source);
        }

        @Override
        public SalePageShort[] newArray(int size)
        {
            return new SalePageShort[size];
        }
    };
    public int ShopId;
    public int SalePageId;
    public String Title;
    public String SubTitle;
    public double Price;
    /**
     * Each boolean is stored in the Parcel as one byte, 1 for true and 0 for false.
     */
    public boolean IsFav;
    public String WebSiteDefSet;
    public String SellingStartDateTime;
    public int Sort;
    public int PV;
    public String PicUrl;
    /**
     * May be null: writeStringArray writes -1 for null and createStringArray then returns null, so
     * null and empty stay distinct.
     */
    public String[] PicList;
    public double SuggestPrice;
    public int ImageCount;
    public boolean IsFreeFee;
    public boolean IsHasStoreDelivery;
    public boolean IsHasLowTemperature;
    public boolean IsHasPromotion;
    public boolean IsInstallment;
    public boolean IsZeroInstallmentRate;
    /**
     * Nested Parcelables are written with writeTypedList and read back with SalePageTag.CREATOR; a
     * null list stays null.
     */
    public ArrayList<SalePageTag> Tags;

    public SalePageShort()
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
        dest.writeInt(this.ShopId);
        dest.writeInt(this.SalePageId);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeDouble(this.Price);
        dest.writeByte(this.IsFav ? (byte) 1 : (byte) 0);
        dest.writeString(this.WebSiteDefSet);
        dest.writeString(this.SellingStartDateTime);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeString(this.PicUrl);
        dest.writeStringArray(this.PicList);
        dest.writeDouble(this.SuggestPrice);
        dest.writeInt(this.ImageCount);
        dest.writeByte(this.IsFreeFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasLowTemperature ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsInstallment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsZeroInstallmentRate ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.Tags);
    }

    protected SalePageShort(Parcel in)
    {
        this.ShopId = in.readInt();
        this.SalePageId = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Price = in.readDouble();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.IsFav = in.readByte() != 0;
        this.WebSiteDefSet = in.readString();
        this.SellingStartDateTime = in.readString();
        this.Sort = in.readInt();
        this.PV = in.readInt();
        this.PicUrl = in.readString();
        this.PicList = in.createStringArray();
        this.SuggestPrice = in.readDouble();
        this.ImageCount = in.readInt();
        this.IsFreeFee = in.readByte() != 0;
        this.IsHasStoreDelivery = in.readByte() != 0;
        this.IsHasLowTemperature = in.readByte() != 0;
        this.IsHasPromotion = in.readByte() != 0;
        this.IsInstallment = in.readByte() != 0;
        this.IsZeroInstallmentRate = in.readByte() != 0;
        // Read last because it was written last; any added field must take the same position in
        // both methods.
        this.Tags = in.createTypedArrayList(SalePageTag.CREATOR);
    }
}
