/*
 * Carries one image url, which Gson fills from the SalePageImageUrl key, and can cross a Parcel.
 * The url is the only value written, and CREATOR rebuilds the object from it.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sale page shown under a discount campaign.
 */
public class PromotionDiscountSalePageList implements Parcelable
{
    public static final Creator<PromotionDiscountSalePageList> CREATOR = new Creator<PromotionDiscountSalePageList>()
    {
        @Override
        public final PromotionDiscountSalePageList createFromParcel(Parcel source)
        {
            return new PromotionDiscountSalePageList(source);
        }

        @Override
        public final PromotionDiscountSalePageList[] newArray(int size)
        {
            return new PromotionDiscountSalePageList[size];
        }
    };
    /**
     * Has a getter but no setter, so only Gson or the Parcel constructor fills it.
     */
    @SerializedName("SalePageImageUrl")
    @Expose
    private String salePageImageUrl;

    /**
     * Reads the single string that writeToParcel wrote. A null url round-trips as null.
     */
    protected PromotionDiscountSalePageList(Parcel source)
    {
        this.salePageImageUrl = source.readString();
    }

    public PromotionDiscountSalePageList()
    {
    }

    public String getSalePageImageUrl()
    {
        return salePageImageUrl;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Any field added later must be written here and read in the Parcel constructor in the
        // same order, or the values will shift.
        dest.writeString(this.salePageImageUrl);
    }
}
