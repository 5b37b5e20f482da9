/*
 * Holds checkout options: the pay type groups, the shipping type groups, a shipping price limit,
 * whether the total is over that limit, and a message. Gson fills the exposed fields by their
 * serialized names. The Parcelable methods copy the same five fields in a fixed order so the
 * object can be passed between Android components.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckoutType implements Parcelable {

    /**
     * Starts empty, so a freshly constructed object returns an empty list rather than null.
     */
    @Expose
    @SerializedName("DisplayPayTypeList")
    private List<DisplayPayTypeList> mDisplayPayTypeList = new ArrayList<>();

    @Expose
    @SerializedName("DisplayShippingTypeList")
    private List<DisplayShippingTypeList> mDisplayShippingTypeList = new ArrayList<>();

    /**
     * Boxed so that an absent limit can stay null, which is why it is parcelled with writeValue
     * and readValue instead of writeDouble.
     */
    @Expose
    @SerializedName("ShippingMaxPriceLimit")
    private Double mShippingMaxPriceLimit;

    @Expose
    @SerializedName("IsTotalPriceOverShippingLimit")
    private Boolean mIsTotalPriceOverShippingLimit;

    @Expose
    @SerializedName("DisplayMessage")
    private String mDisplayMessage;

    public String getDisplayMessage() {
        return mDisplayMessage;
    }

    public CheckoutType() {}

    public List<DisplayPayTypeList> getDisplayPayTypeList() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return mDisplayPayTypeList;
    }

    public List<DisplayShippingTypeList> getDisplayShippingTypeList() {
        return mDisplayShippingTypeList;
    }

    public Double getShippingMaxPriceLimit() {
        return mShippingMaxPriceLimit;
    }

    public Boolean getIsTotalPriceOverShippingLimit() {
        return mIsTotalPriceOverShippingLimit;
    }

    protected CheckoutType(Parcel in) {
        // The read order must match writeToParcel: both lists, then the limit, the flag and the
        // message.
        mDisplayPayTypeList = in.createTypedArrayList(DisplayPayTypeList.CREATOR);
        mDisplayShippingTypeList = in.createTypedArrayList(DisplayShippingTypeList.CREATOR);
        // readValue returns null when null was written, so an unset limit or flag comes back as
        // null.
        mShippingMaxPriceLimit = (Double) in.readValue(Double.class.getClassLoader());
        mIsTotalPriceOverShippingLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mDisplayMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDisplayPayTypeList);
        dest.writeTypedList(mDisplayShippingTypeList);
        dest.writeValue(mShippingMaxPriceLimit);
        dest.writeValue(mIsTotalPriceOverShippingLimit);
        dest.writeString(mDisplayMessage);
    }

    public static final Parcelable.Creator<CheckoutType> CREATOR = new Parcelable.Creator<CheckoutType>() {
        @Override
        public final CheckoutType createFromParcel(Parcel source) {
            return new CheckoutType(source);
        }

        @Override
        public final CheckoutType[] newArray(int size) {
            return new CheckoutType[size];
        }
    };
}
