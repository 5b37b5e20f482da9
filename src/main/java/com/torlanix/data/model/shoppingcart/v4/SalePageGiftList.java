/*
 * Holds a gift attached to a cart item, filled by Gson and parcelled as two fields: the title
 * through writeString and the quantity through writeValue, which keeps a missing count null on the
 * way back.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 購物車_商品贈品.
 * A gift that comes with a cart item and how many are left.
 *
 */
public class SalePageGiftList implements Parcelable {

    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * Boxed, so a reply without SellingQty leaves null here rather than zero.
     */
    @Expose
    @SerializedName("SellingQty")
    private Integer sellingQty;

    public SalePageGiftList() {
    }

    public String getTitle() {
        return title;
    }

    public Integer getSellingQty() {
        return sellingQty;
    }

    /**
     * Must read in the write order, title then sellingQty; swapping them would misread the bytes.
     */
    protected SalePageGiftList(Parcel in) {
        this.title = in.readString();
        this.sellingQty = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeValue(this.sellingQty);
    }

    public static final Parcelable.Creator<SalePageGiftList> CREATOR = new Parcelable.Creator<SalePageGiftList>() {
        @Override
        public final SalePageGiftList createFromParcel(Parcel source) {
            return new SalePageGiftList(source);
        }

        @Override
        public final SalePageGiftList[] newArray(int size) {
            return new SalePageGiftList[size];
        }
    };
}
