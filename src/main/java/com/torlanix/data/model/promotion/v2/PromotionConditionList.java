/*
 * Holds the four numbers of one promotion tier, three ints and a double, readable through getters
 * and carried across a Parcel. writeToParcel writes TotalQty, TotalPrice, DiscountPrice and then
 * DiscountRate, and the Parcel constructor reads them in that order.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tier of a promotion: the quantity or total price to reach and the discount it gives, as a
 * price off or as a rate (0.85 for 15% off).
 */
public class PromotionConditionList implements Parcelable
{

    public static final Parcelable.Creator<PromotionConditionList> CREATOR = new Parcelable.Creator<PromotionConditionList>()
    {
        @Override
        public final PromotionConditionList createFromParcel(Parcel source)
        {
            return new PromotionConditionList(source);
        }

        @Override
        public final PromotionConditionList[] newArray(int size)
        {
            return new PromotionConditionList[size];
        }
    };
    private int TotalQty;
    /**
     * Prices are whole ints here, so TotalPrice and DiscountPrice cannot hold fractional amounts.
     */
    private int TotalPrice;
    private int DiscountPrice;
    /**
     * A multiplier, not a percentage: 0.85 means 15% off, so a price of 1000 at this rate becomes
     * 850.
     */
    private double DiscountRate;

    public int getTotalQty()
    {
        return TotalQty;
    }

    public int getTotalPrice()
    {
        return TotalPrice;
    }

    public int getDiscountPrice()
    {
        return DiscountPrice;
    }

    public double getDiscountRate()
    {
        return DiscountRate;
    }

    public PromotionConditionList()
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
        dest.writeInt(this.TotalQty);
        dest.writeInt(this.TotalPrice);
        dest.writeInt(this.DiscountPrice);
        dest.writeDouble(this.DiscountRate);
    }

    /**
     * Reads three ints and then a double. A change of type or order here without the same change
     * in writeToParcel misreads every later value.
     */
    protected PromotionConditionList(Parcel in)
    {
        this.TotalQty = in.readInt();
        this.TotalPrice = in.readInt();
        this.DiscountPrice = in.readInt();
        this.DiscountRate = in.readDouble();
    }
}
