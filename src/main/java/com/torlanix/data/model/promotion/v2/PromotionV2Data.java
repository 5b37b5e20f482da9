/*
 * Holds a promotion's full detail: name, description, type codes, start and end dates, target
 * type, image, a flag for excluded sale pages, a total sale page count, and lists of conditions
 * and categories. Values are exposed only through getters. As a Parcelable it can pass between
 * Android components, and writeToParcel and the Parcel constructor must handle all fourteen fields
 * in one shared order.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

public class PromotionV2Data implements Parcelable
{

    public static final Parcelable.Creator<PromotionV2Data> CREATOR = new Parcelable.Creator<PromotionV2Data>()
    {
        @Override
        public final PromotionV2Data createFromParcel(Parcel source)
        {
            return new PromotionV2Data(source);
        }

        @Override
        public final PromotionV2Data[] newArray(int size)
        {
            return new PromotionV2Data[size];
        }
    };
    /**
     * No getter returns PromotionId, yet it is the first value written to and read from the
     * parcel.
     */
    private int PromotionId;
    private String Name;
    private String Description;
    private String TypeDef;
    private String DiscountTypeDef;
    private TorlanixDate StartDateTime;
    private TorlanixDate EndDateTime;
    private String TargetTypeDef;
    private String PromotionImageUrl;
    private boolean HasPromotionImage;
    private boolean HasExcludedSalePage;
    private int TotalSalePageCountForAllCategory;
    private List<PromotionConditionList> ConditionList;
    /**
     * Returned by getCategory, not by a getter named after the field.
     */
    private List<PromotionCategory> CategoryList;

    public boolean isHasPromotionImage()
    {
        return HasPromotionImage;
    }

    public int getTotalSalePageCountForAllCategory()
    {
        return TotalSalePageCountForAllCategory;
    }

    public String getName()
    {
        return Name;
    }

    public String getDescription()
    {
        return Description;
    }

    public TorlanixDate getStartDateTime()
    {
        return StartDateTime;
    }

    public TorlanixDate getEndDateTime()
    {
        return EndDateTime;
    }

    public String getTargetTypeDef()
    {
        return TargetTypeDef;
    }

    public String getPromotionImageUrl()
    {
        return PromotionImageUrl;
    }

    public List<PromotionConditionList> getConditionList()
    {
        return ConditionList;
    }

    public List<PromotionCategory> getCategory()
    {
        return CategoryList;
    }

    public String getDiscountTypeDef()
    {
        return DiscountTypeDef;
    }

    public String getTypeDef()
    {
        return TypeDef;
    }

    public boolean isHasExcludedSalePage()
    {
        return HasExcludedSalePage;
    }

    public PromotionV2Data()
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
        dest.writeInt(this.PromotionId);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.TypeDef);
        dest.writeString(this.DiscountTypeDef);
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeString(this.TargetTypeDef);
        dest.writeString(this.PromotionImageUrl);
        // The parcel order differs from the declaration order: HasExcludedSalePage, then the total
        // count, then HasPromotionImage. The constructor reads them in the same order, and reading
        // the two flags the other way round would silently swap their values.
        dest.writeByte(this.HasExcludedSalePage ? (byte)1 : (byte)0);
        dest.writeInt(this.TotalSalePageCountForAllCategory);
        dest.writeByte(this.HasPromotionImage ? (byte)1 : (byte)0);
        // writeTypedList stores no class names, so each element is rebuilt by the CREATOR passed
        // to createTypedArrayList. A null list is written with a negative length and read back as
        // null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.ConditionList);
        dest.writeTypedList(this.CategoryList);
    }

    protected PromotionV2Data(Parcel in)
    {
        this.PromotionId = in.readInt();
        this.Name = in.readString();
        this.Description = in.readString();
        this.TypeDef = in.readString();
        this.DiscountTypeDef = in.readString();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.TargetTypeDef = in.readString();
        this.PromotionImageUrl = in.readString();
        this.HasExcludedSalePage = in.readByte() != 0;
        this.TotalSalePageCountForAllCategory = in.readInt();
        this.HasPromotionImage = in.readByte() != 0;
        this.ConditionList = in.createTypedArrayList(PromotionConditionList.CREATOR);
        this.CategoryList = in.createTypedArrayList(PromotionCategory.CREATOR);
    }

}
