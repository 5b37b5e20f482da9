/*
 * Holds one promotion tier's id, match flag, total payment and total sale-page quantity as boxed
 * values with getters only. Every field is boxed, so a value absent from the JSON stays null. The
 * Parcel code uses writeValue and readValue, which tag each value's type and keep null through the
 * round trip.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 購物車_任選優惠級距.
 * One tier of a reach-quantity promotion; Id 0 stands for the quantity still missing.
 *
 */
public class CalculatedCondition implements Parcelable {

    /**
     * Expose and SerializedName tie each private field to its JSON key. Expose only matters if the
     * Gson instance is built to require it.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("IsMatched")
    private Boolean isMatched;

    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    @Expose
    @SerializedName("SalePageTotalQty")
    private Integer salePageTotalQty;

    public CalculatedCondition() {
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsMatched() {
        return isMatched;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public Integer getSalePageTotalQty() {
        return salePageTotalQty;
    }

    protected CalculatedCondition(Parcel in) {
        // Reads in the order writeToParcel writes: id, isMatched, totalPayment, salePageTotalQty.
        // The casts throw if that order drifts.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.salePageTotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.isMatched);
        dest.writeValue(this.totalPayment);
        dest.writeValue(this.salePageTotalQty);
    }

    public static final Parcelable.Creator<CalculatedCondition> CREATOR = new Parcelable.Creator<CalculatedCondition>() {
        @Override
        public final CalculatedCondition createFromParcel(Parcel source) {
            return new CalculatedCondition(source);
        }

        @Override
        public final CalculatedCondition[] newArray(int size) {
            return new CalculatedCondition[size];
        }
    };
}
