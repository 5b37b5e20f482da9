/*
 * Groups a cart's sale pages by delivery temperature, as Gson fills it, and parcels the group with
 * its nested pages. The temperature arrives as a string, not as the TemperatureTypeDef enum, so
 * any value the server sends is kept as is. writeToParcel and the Parcel constructor share one
 * order: temperature, total, then the page list through SalePageList.CREATOR.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 購物車_L2溫層商品群組.
 * The sale pages of one delivery temperature and their total.
 *
 */
public class SalePageGroupList implements Parcelable {

    @Expose
    @SerializedName("TemperatureTypeDef")
    private String temperatureTypeDef;

    /**
     * A Double so a missing total stays null; writeValue carries that null across a parcel, which
     * writeDouble could not.
     */
    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    /**
     * Empty on construction; an explicit null in the JSON, or a null list written to a parcel,
     * leaves it null.
     */
    @Expose
    @SerializedName("SalePageList")
    private List<SalePageList> salePageList = new ArrayList<>();

    public SalePageGroupList() {
    }

    public String getTemperatureTypeDef() {
        return temperatureTypeDef;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public List<SalePageList> getSalePageList() {
        return salePageList;
    }

    protected SalePageGroupList(Parcel in) {
        this.temperatureTypeDef = in.readString();
        this.totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.salePageList = in.createTypedArrayList(SalePageList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.temperatureTypeDef);
        dest.writeValue(this.totalPayment);
        dest.writeTypedList(this.salePageList);
    }

    public static final Parcelable.Creator<SalePageGroupList> CREATOR = new Parcelable.Creator<SalePageGroupList>() {
        @Override
        public final SalePageGroupList createFromParcel(Parcel source) {
            return new SalePageGroupList(source);
        }

        @Override
        public final SalePageGroupList[] newArray(int size) {
            return new SalePageGroupList[size];
        }
    };
}
