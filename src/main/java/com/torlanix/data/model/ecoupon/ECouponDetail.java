/*
 * Holds one e-coupon as Gson reads it and parcels all twelve fields in one fixed order, so the
 * coupon can be passed between screens or nested in ECouponIncludeDetail and ECouponShopECoupon.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One e-coupon of a shop: its type, discount, stock and the period it can be taken in.
 */
public class ECouponDetail implements Parcelable {
    public int Id;
    public String TypeDef;
    public String ShopName;
    public String ImgUrl;
    public String Description;
    public String EcouponWording;
    public String TakeEndTimeWarningText;
    public int CouponTotalCount;
    /**
     * A double, so the parcel uses writeDouble and readDouble for it; reading it as any other type
     * would shift every later field.
     */
    public double DiscountPrice;
    /**
     * TorlanixDate travels as a nested Parcelable, found through its class loader when read back;
     * a null date stays null.
     */
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public String CouponCode;

    public static final Parcelable.Creator<ECouponDetail> CREATOR = new Parcelable.Creator<ECouponDetail>() {
        @Override
        public final ECouponDetail createFromParcel(Parcel source) {
            return new ECouponDetail(source);
        }

        @Override
        public final ECouponDetail[] newArray(int size) {
            return new ECouponDetail[size];
        }
    };

    public ECouponDetail() {
    }

    /**
     * Reads the ints, strings, double and both dates in exactly the order writeToParcel writes
     * them; a new field must sit at the same place in both, for example after CouponCode, or every
     * later value is read from the wrong bytes.
     */
    protected ECouponDetail(Parcel in) {
        Id = in.readInt();
        TypeDef = in.readString();
        ShopName = in.readString();
        ImgUrl = in.readString();
        Description = in.readString();
        EcouponWording = in.readString();
        TakeEndTimeWarningText = in.readString();
        CouponTotalCount = in.readInt();
        DiscountPrice = in.readDouble();
        StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        CouponCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(TypeDef);
        dest.writeString(ShopName);
        dest.writeString(ImgUrl);
        dest.writeString(Description);
        dest.writeString(EcouponWording);
        dest.writeString(TakeEndTimeWarningText);
        dest.writeInt(CouponTotalCount);
        dest.writeDouble(DiscountPrice);
        dest.writeParcelable(StartDateTime, flags);
        dest.writeParcelable(EndDateTime, flags);
        dest.writeString(CouponCode);
    }
}
