/*
 * One group of payment options at checkout, with its display name, a statistics tag, installment
 * settings, a recommend flag and the pay types in the group. Gson maps the exposed fields by name.
 * The Parcel constructor reads fields in the order writeToParcel writes them, which differs from
 * the order they are declared in.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.ArrayList;
import java.util.List;

public class DisplayPayTypeList implements Parcelable {

    @Expose
    @SerializedName("PayTypeList")
    private List<PayTypeList> PayTypeList = new ArrayList<>();

    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;

    @Expose
    @SerializedName("StatisticsTypeDef")
    private String StatisticsTypeDef;

    /**
     * Parcelled with writeParcelable, which records the class name, so the reader passes a class
     * loader that can find this type.
     */
    @Expose
    @SerializedName("InstallmentType")
    private InstallmentShopInstallmentList InstallmentType;

    /**
     * Boxed and parcelled with writeValue, so a missing flag stays null through a parcel round
     * trip.
     */
    @Expose
    @SerializedName("IsRecommand")
    private Boolean IsRecommand;

    public DisplayPayTypeList() {}

    protected DisplayPayTypeList(Parcel in) {
        DisplayName = in.readString();
        StatisticsTypeDef = in.readString();
        InstallmentType = in.readParcelable(InstallmentShopInstallmentList.class.getClassLoader());
        IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The list is recreated before readList fills it, so it is non-null after unparceling.
        PayTypeList = new ArrayList<>();
        // PayTypeList.class names the type, not the field of the same name, and its loader is used
        // to rebuild each entry.
        in.readList(PayTypeList, PayTypeList.class.getClassLoader());
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getStatisticsTypeDef() {
        return StatisticsTypeDef;
    }

    public InstallmentShopInstallmentList getInstallmentType() {
        return InstallmentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayName);
        dest.writeString(StatisticsTypeDef);
        dest.writeParcelable(InstallmentType, flags);
        dest.writeValue(IsRecommand);
        // Written last, after IsRecommand, matching the constructor, which reads the list last.
        dest.writeList(PayTypeList);
    }

    public static final Parcelable.Creator<DisplayPayTypeList> CREATOR = new Parcelable.Creator<DisplayPayTypeList>() {
        @Override
        public final DisplayPayTypeList createFromParcel(Parcel source) {
            return new DisplayPayTypeList(source);
        }

        @Override
        public final DisplayPayTypeList[] newArray(int size) {
            return new DisplayPayTypeList[size];
        }
    };
}
