/*
 * Holds one sale page as it appears in search results: shop and page ids, titles, prices,
 * favourite state, selling start time, Sort and PV values, pictures, delivery and installment
 * flags, and a tag list. Its fields are public, so callers read and set them directly. The
 * Parcelable methods copy all twenty-one fields so an item can move between Android components.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SalePageShortBySearch implements Parcelable
{
    public static final Creator<SalePageShortBySearch> CREATOR = new Creator<SalePageShortBySearch>()
    {
        @Override
        public SalePageShortBySearch createFromParcel(Parcel source)
        {
            return new SalePageShortBySearch(source);
        }

        @Override
        public SalePageShortBySearch[] newArray(int size)
        {
            return new SalePageShortBySearch[size];
        }
    };
    public int ShopId;
    public int Id;
    public String Title;

    public String SubTitle;
    public double Price;
    public boolean IsFav;
    public String WebSiteDefSet;

    /**
     * Kept as a plain String and parcelled with writeString, not as a nested date object.
     */
    public String SellingStartDateTime;
    public int Sort;
    public int PV;

    public String PicUrl;
    public String[] PicList;
    public double SuggestPrice;
    public int ImageCount;
    public boolean IsFreeFee;
    public boolean IsHasStoreDelivery;
    public boolean IsHasLowTemperature;
    public boolean IsHasPromotion;
    public boolean IsInstallment;
    public boolean IsZeroInstallmentRate;

    public ArrayList<SalePageTag> Tags;

    public SalePageShortBySearch()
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
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeDouble(this.Price);
        dest.writeByte(this.IsFav ? (byte) 1 : (byte) 0);
        dest.writeString(this.SellingStartDateTime);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeString(this.PicUrl);
        // writeStringArray records the length first, so createStringArray rebuilds an array of the
        // same size, or null when PicList was null.
        dest.writeStringArray(this.PicList);
        dest.writeDouble(this.SuggestPrice);
        dest.writeInt(this.ImageCount);
        dest.writeByte(this.IsFreeFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasLowTemperature ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsInstallment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsZeroInstallmentRate ? (byte) 1 : (byte) 0);
        // WebSiteDefSet is declared beside IsFav but written last, after the six flags. The
        // constructor reads it at that same position, so both sides must change together if the
        // order changes.
        dest.writeString(this.WebSiteDefSet);
        // Each SalePageTag is written by its own writeToParcel without a class name, then rebuilt
        // by SalePageTag.CREATOR in the constructor.
        dest.writeTypedList(this.Tags);
    }

    protected SalePageShortBySearch(Parcel in)
    {
        this.ShopId = in.readInt();
        this.Id = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Price = in.readDouble();
        this.IsFav = in.readByte() != 0;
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
        this.WebSiteDefSet = in.readString();
        this.Tags = in.createTypedArrayList(SalePageTag.CREATOR);
    }
}
