/*
 * Describes one shop promotion with its texts, dates, rules, targeted ids and gift sale pages, and
 * carries all of it across a Parcel. writeToParcel writes twelve values in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so both must
 * change together.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.salepage.SalePageGift;

import java.util.ArrayList;

/**
 * A promotion of the shop: its condition and discount types (such as TotalPrice with FreeGift),
 * its period, rules, the category ids it targets and the gifts it gives.
 */
public class Promotion implements Parcelable
{
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>()
    {
        @Override
        public Promotion createFromParcel(Parcel source)
        {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size)
        {
            return new Promotion[size];
        }
    };
    public int Id;
    public String Title;
    public String Detail;
    public TorlanixDate StartTime;
    public TorlanixDate EndTime;
    public String StartTimeText;
    public String EndTimeText;
    /**
     * Starts as an empty array for objects built with the no-arg constructor. After a Parcel round
     * trip it holds what was written, null included, since createStringArray returns null for a
     * null array.
     */
    public String[] Rules = new String[0];
    public String PromotionConditionType;
    public String PromotionConditionDiscountType;
    /**
     * Holds long ids, wider than the int Id. It is written with writeList, which tags each element
     * with its type, and read back with readArrayList.
     */
    public ArrayList<Long> PromotionTargetList = new ArrayList<>();
    /**
     * Written and read as a typed list through SalePageGift.CREATOR, which writes no class name
     * per item, unlike the writeList used for the target ids.
     */
    public ArrayList<SalePageGift> FreeGifts = new ArrayList<>();

    public Promotion()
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
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Detail);
        // The two dates are nested Parcelables, each read back with TorlanixDate's class loader. A
        // null date is written as a null marker and comes back null.
        dest.writeParcelable(this.StartTime, flags);
        dest.writeParcelable(this.EndTime, flags);
        dest.writeString(this.StartTimeText);
        dest.writeString(this.EndTimeText);
        dest.writeStringArray(this.Rules);
        dest.writeString(this.PromotionConditionType);
        dest.writeString(this.PromotionConditionDiscountType);
        // Every value after this depends on the reads above consuming exactly what was written.
        // One missing or extra read shifts all later fields.
        dest.writeList(this.PromotionTargetList);
        dest.writeTypedList(this.FreeGifts);
    }

    @SuppressWarnings("unchecked")
    protected Promotion(Parcel in)
    {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.Detail = in.readString();
        this.StartTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.StartTimeText = in.readString();
        this.EndTimeText = in.readString();
        this.Rules = in.createStringArray();
        this.PromotionConditionType = in.readString();
        this.PromotionConditionDiscountType = in.readString();
        // readArrayList gives null back for a list written as null.
        this.PromotionTargetList = in.readArrayList(Long.class.getClassLoader());
        this.FreeGifts = in.createTypedArrayList(SalePageGift.CREATOR);
    }
}
