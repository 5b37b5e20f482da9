/*
 * Describes a promotion category as a tree node with an id, title, sale page count, parent id,
 * sort order, level, a parent flag and a list of child categories of the same type. The Parcelable
 * code flattens the tree recursively, because each child in ChildList is written and read back
 * through this same class.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PromotionCategory implements Parcelable
{

    public static final Parcelable.Creator<PromotionCategory> CREATOR = new Parcelable.Creator<PromotionCategory>()
    {
        @Override
        public final PromotionCategory createFromParcel(Parcel source)
        {
            return new PromotionCategory(source);
        }

        @Override
        public final PromotionCategory[] newArray(int size)
        {
            return new PromotionCategory[size];
        }
    };

    private int CategoryId;
    private String Title;
    private int SalePageCount;
    private int ParentId;
    private int Sort;
    private int Level;
    private boolean IsParent;
    /**
     * Child nodes. ParentId, Sort, Level and IsParent have no accessors, but they still travel
     * through the parcel.
     */
    private List<PromotionCategory> ChildList;

    public int getCategoryId()
    {
        return CategoryId;
    }

    public void setCategoryId(int categoryId)
    {
        CategoryId = categoryId;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    public int getSalePageCount()
    {
        return SalePageCount;
    }

    public void setSalePageCount(int salePageCount)
    {
        SalePageCount = salePageCount;
    }

    public List<PromotionCategory> getChildList() { return ChildList; }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.CategoryId);
        dest.writeString(this.Title);
        dest.writeInt(this.SalePageCount);
        dest.writeInt(this.ParentId);
        dest.writeInt(this.Sort);
        // The flag is stored as one byte, 1 or 0. IsParent comes before Level both here and in the
        // constructor, and the two sides must keep that order.
        dest.writeByte(this.IsParent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Level);
        // writeList records each child's class and then calls its writeToParcel, so a deep tree is
        // written depth first.
        dest.writeList(this.ChildList);
    }

    public PromotionCategory()
    {
    }

    protected PromotionCategory(Parcel in)
    {
        this.CategoryId = in.readInt();
        this.Title = in.readString();
        this.SalePageCount = in.readInt();
        this.ParentId = in.readInt();
        this.Sort = in.readInt();
        this.IsParent = in.readByte() != 0;
        this.Level = in.readInt();
        this.ChildList = new ArrayList<PromotionCategory>();
        in.readList(this.ChildList, PromotionCategory.class.getClassLoader());
    }

}
