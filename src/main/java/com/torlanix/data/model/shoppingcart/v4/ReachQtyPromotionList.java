/*
 * Holds a reach-quantity promotion as Gson fills it from the cart reply and lets it cross Android
 * parcels. A parcel has no field names, so writeToParcel and the Parcel constructor must handle
 * the five fields in one order. writeValue tags each boxed number so a null stays null, the id
 * list goes through the generic list writer and the conditions through their own CREATOR.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 購物車_任選優惠活動.
 * A reach-quantity promotion in the cart: the sale pages it covers, the quantity and payment they
 * come to and how far each tier is reached.
 *
 */
public class ReachQtyPromotionList implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;

    @Expose
    @SerializedName("TotalQty")
    private Integer totalQty;

    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    /**
     * Empty at construction; a reply without the key leaves it empty, while an explicit JSON null
     * sets it to null.
     */
    @Expose
    @SerializedName("SalePageIdList")
    private List<Long> salePageIdList = new ArrayList<>();

    @Expose
    @SerializedName("CalculatedConditions")
    private List<CalculatedCondition> calculatedConditions = new ArrayList<>();

    public ReachQtyPromotionList() {
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public Integer getTotalQty() {
        return totalQty;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public List<Long> getSalePageIdList() {
        return salePageIdList;
    }

    public List<CalculatedCondition> getCalculatedConditions() {
        return calculatedConditions;
    }

    /**
     * Reads in the write order: promotionId, totalQty, totalPayment, the id list, then the
     * conditions; readArrayList returns a raw list, hence the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    protected ReachQtyPromotionList(Parcel in) {
        this.promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.salePageIdList = in.readArrayList(Long.class.getClassLoader());
        this.calculatedConditions = in.createTypedArrayList(CalculatedCondition.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.promotionId);
        dest.writeValue(this.totalQty);
        dest.writeValue(this.totalPayment);
        // writeList stores each element with its type tag, which readArrayList uses to rebuild the
        // Longs.
        dest.writeList(this.salePageIdList);
        // writeTypedList stores no class names, so the reader must name
        // CalculatedCondition.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.calculatedConditions);
    }

    public static final Parcelable.Creator<ReachQtyPromotionList> CREATOR = new Parcelable.Creator<ReachQtyPromotionList>() {
        @Override
        public final ReachQtyPromotionList createFromParcel(Parcel source) {
            return new ReachQtyPromotionList(source);
        }

        @Override
        public final ReachQtyPromotionList[] newArray(int size) {
            return new ReachQtyPromotionList[size];
        }
    };
}
