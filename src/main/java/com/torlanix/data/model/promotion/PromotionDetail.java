package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * A promotion with the sale pages that count toward it.
 */
public class PromotionDetail implements Parcelable
{
    public static final Creator<PromotionDetail> CREATOR = new Creator<PromotionDetail>()
    {
        @Override
        public PromotionDetail createFromParcel(Parcel source)
        {
            return new PromotionDetail(source);
        }

        @Override
        public PromotionDetail[] newArray(int size)
        {
            return new PromotionDetail[size];
        }
    };
    /**
     * The field shares the class name; in this class's expressions a bare PromotionDetail refers
     * to this field.
     */
    public Promotion PromotionDetail;
    public ArrayList<SalePageShort> TargetSalePageList = new ArrayList<>();
    /**
     * The promotion's products by shop category. SalePageList is not Parcelable, so the list is
     * not written to a Parcel and comes back empty from one.
     */
    public ArrayList<SalePageList> ShopCategorySalePageList = new ArrayList<>();

    public PromotionDetail()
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
        // Only these two fields are parceled, in this order, matching the Parcel constructor.
        dest.writeParcelable(this.PromotionDetail, flags);
        dest.writeTypedList(this.TargetSalePageList);
    }

    protected PromotionDetail(Parcel in)
    {
        // Promotion's class loader lets the nested promotion be rebuilt; null comes back as null.
        this.PromotionDetail = in.readParcelable(Promotion.class.getClassLoader());
        // Comes back null, not as the empty default, when it was written as null.
        this.TargetSalePageList = in.createTypedArrayList(SalePageShort.CREATOR);
    }
}
