/*
 * Groups a shipping profile's code, recommend flag and total fee with its list of DeliveryTypeList
 * options, and parcels all four. The nested options go out through writeTypedList and come back
 * through DeliveryTypeList.CREATOR, so their own field order governs that part of the stream.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 購物車_結帳配送方式群組.
 * A shipping profile (home delivery, store pickup, ...) with its delivery options per temperature
 * and the fee they come to.
 *
 */
public class DisplayShippingTypeList implements Parcelable {

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String shippingProfileTypeDef;

    @Expose
    @SerializedName("IsRecommand")
    private Boolean isRecommand;

    @Expose
    @SerializedName("TotalFee")
    private Double totalFee;

    /**
     * Starts empty so a new instance iterates safely. The Parcel constructor replaces it, and a
     * list written as null comes back null.
     */
    @Expose
    @SerializedName("DeliveryTypeList")
    private List<DeliveryTypeList> deliveryTypeList = new ArrayList<>();

    public DisplayShippingTypeList() {
    }

    public String getShippingProfileTypeDef() {
        return shippingProfileTypeDef;
    }

    public Boolean getIsRecommand() {
        return isRecommand;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it or its items, for
     * example by setting an option's isSelected, change this object.
     */
    public List<DeliveryTypeList> getDeliveryTypeLists() {
        return deliveryTypeList;
    }

    protected DisplayShippingTypeList(Parcel in) {
        this.shippingProfileTypeDef = in.readString();
        this.isRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalFee = (Double) in.readValue(Double.class.getClassLoader());
        // Read after the two boxed values, matching the write order.
        this.deliveryTypeList = in.createTypedArrayList(DeliveryTypeList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shippingProfileTypeDef);
        dest.writeValue(this.isRecommand);
        dest.writeValue(this.totalFee);
        dest.writeTypedList(this.deliveryTypeList);
    }

    public static final Parcelable.Creator<DisplayShippingTypeList> CREATOR = new Parcelable.Creator<DisplayShippingTypeList>() {
        @Override
        public final DisplayShippingTypeList createFromParcel(Parcel source) {
            return new DisplayShippingTypeList(source);
        }

        @Override
        public final DisplayShippingTypeList[] newArray(int size) {
            return new DisplayShippingTypeList[size];
        }
    };
}
