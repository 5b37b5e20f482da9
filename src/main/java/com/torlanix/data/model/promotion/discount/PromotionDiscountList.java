/*
 * Carries one discount promotion as an object mapped from JSON and as a Parcelable: id, name, two
 * type codes, start and end dates, and the sale pages it covers. The @SerializedName keys name the
 * JSON properties for each field. The Parcel constructor and writeToParcel copy the same seven
 * fields in the same order, so a new field must go at the same position in both.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;
import java.util.List;

public class PromotionDiscountList implements Parcelable
{
    /**
     * Rebuilds instances by delegating to the protected constructor, which reads back exactly what
     * writeToParcel wrote.
     */
    public static final Creator<PromotionDiscountList> CREATOR = new Creator<PromotionDiscountList>()
    {
        @Override
        public final PromotionDiscountList createFromParcel(Parcel source)
        {
            return new PromotionDiscountList(source);
        }

        @Override
        public final PromotionDiscountList[] newArray(int size)
        {
            return new PromotionDiscountList[size];
        }
    };
    @SerializedName("PromotionId")
    @Expose
    private int promotionId;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("TypeDef")
    @Expose
    private String typeDef;

    @SerializedName("DiscountTypeDef")
    @Expose
    private String discountTypeDef;

    @SerializedName("StartDateTime")
    @Expose
    private TorlanixDate startDateTime;

    @SerializedName("EndDateTime")
    @Expose
    private TorlanixDate endDateTime;

    @Expose
    @SerializedName("SalePageList")
    private List<PromotionDiscountSalePageList> salePageList = new ArrayList<>();

    protected PromotionDiscountList(Parcel source)
    {
        this.promotionId = source.readInt();
        this.name = source.readString();
        this.typeDef = source.readString();
        this.discountTypeDef = source.readString();
        // Each date is a nested Parcelable; the class loader lets readParcelable resolve the class
        // recorded in the parcel, and a date written as null comes back as null.
        this.startDateTime = source.readParcelable(TorlanixDate.class.getClassLoader());
        this.endDateTime = source.readParcelable(TorlanixDate.class.getClassLoader());
        this.salePageList = new ArrayList<>();
        // readList fills the fresh list in place and resolves each element's class through this
        // loader.
        source.readList(this.salePageList, PromotionDiscountSalePageList.class.getClassLoader());
    }

    public PromotionDiscountList()
    {
    }

    public int getPromotionId()
    {
        return promotionId;
    }

    public String getName()
    {
        return name;
    }

    public TorlanixDate getStartDateTime()
    {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime()
    {
        return endDateTime;
    }

    public List<PromotionDiscountSalePageList> getSalePageList()
    {
        return salePageList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A Parcel holds values without names, so this order must match the constructor; swapping
        // typeDef and discountTypeDef on only one side would read each into the other.
        dest.writeInt(this.promotionId);
        dest.writeString(this.name);
        dest.writeString(this.typeDef);
        dest.writeString(this.discountTypeDef);
        dest.writeParcelable(this.startDateTime, flags);
        dest.writeParcelable(this.endDateTime, flags);
        dest.writeList(this.salePageList);
    }
}
