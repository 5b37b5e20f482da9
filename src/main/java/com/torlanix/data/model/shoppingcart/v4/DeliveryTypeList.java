/*
 * Holds one delivery option's id, names and type codes, fee, free-shipping threshold and flags,
 * mostly as boxed values with getters. Parcelling mixes two encodings: the four strings use
 * writeString and readString, while the boxed Integer, Double and Boolean fields use writeValue
 * and readValue. Nulls of either kind survive the round trip. The nine values must be read in the
 * same order they are written.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 購物車_配送方式.
 * One delivery option: its temperature, how its fee is reckoned (FeeTypeDef), the fee, the
 * threshold that makes it free and whether the user chose it. IsSelected is the one value changed
 * locally after parsing.
 *
 */
public class DeliveryTypeList implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("TypeName")
    private String typeName;

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String shippingProfileTypeDef;

    @Expose
    @SerializedName("TemperatureTypeDef")
    private String temperatureTypeDef;

    @Expose
    @SerializedName("FeeTypeDef")
    private String feeTypeDef;

    /**
     * Boxed Double, so an absent fee stays null instead of becoming 0.0; callers that unbox it
     * must handle null.
     */
    @Expose
    @SerializedName("Fee")
    private Double fee;

    @Expose
    @SerializedName("OverPrice")
    private Double overPrice;

    @Expose
    @SerializedName("IsReachFreeFee")
    private Boolean isReachFreeFee;

    @Expose
    @SerializedName("IsSelected")
    private Boolean isSelected;

    public DeliveryTypeList() {
    }

    public Integer getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getShippingProfileTypeDef() {
        return shippingProfileTypeDef;
    }

    public String getTemperatureTypeDef() {
        return temperatureTypeDef;
    }

    public String getFeeTypeDef() {
        return feeTypeDef;
    }

    public Double getFee() {
        return fee;
    }

    public Double getOverPrice() {
        return overPrice;
    }

    public Boolean getIsReachFreeFee() {
        return isReachFreeFee;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    /**
     * The only mutator. It changes just this object, so an instance rebuilt from an earlier Parcel
     * keeps the old value until it is set too.
     */
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    protected DeliveryTypeList(Parcel in) {
        // Mirrors writeToParcel: id, four strings, fee, overPrice, isReachFreeFee, isSelected.
        // Using readString where readValue belongs, or the reverse, would misread the bytes.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.typeName = in.readString();
        this.shippingProfileTypeDef = in.readString();
        this.temperatureTypeDef = in.readString();
        this.feeTypeDef = in.readString();
        this.fee = (Double) in.readValue(Double.class.getClassLoader());
        this.overPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.isReachFreeFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes a type tag, so readValue can return null or the right boxed type.
        // writeString needs no tag because the reader already expects a string in that slot.
        dest.writeValue(this.id);
        dest.writeString(this.typeName);
        dest.writeString(this.shippingProfileTypeDef);
        dest.writeString(this.temperatureTypeDef);
        dest.writeString(this.feeTypeDef);
        dest.writeValue(this.fee);
        dest.writeValue(this.overPrice);
        dest.writeValue(this.isReachFreeFee);
        dest.writeValue(this.isSelected);
    }

    public static final Parcelable.Creator<DeliveryTypeList> CREATOR = new Parcelable.Creator<DeliveryTypeList>() {
        @Override
        public final DeliveryTypeList createFromParcel(Parcel source) {
            return new DeliveryTypeList(source);
        }

        @Override
        public final DeliveryTypeList[] newArray(int size) {
            return new DeliveryTypeList[size];
        }
    };
}
