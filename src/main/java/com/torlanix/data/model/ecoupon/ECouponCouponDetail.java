/*
 * Holds one e-coupon record in public fields and moves it between Android components as a Parcel.
 * writeToParcel and the private Parcel constructor list the fields in one fixed order. CREATOR is
 * the entry point that rebuilds an instance or makes an array of a given size.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ECouponCouponDetail implements Parcelable {
    public boolean IsUsing;
    public int Id;
    public String TypeDef;
    public String Code;
    public double DiscountPrice;
    public String StatusTypeDef;
    public int ShopId;
    public String ECouponTypeDef;
    public String StatusUpdateDateTime;
    public boolean IsMix;
    public boolean IsTake;
    public int ECouponId;
    public int MemberId;
    public String UsingEndDateTime;
    public String UsingStartDateTime;
    /**
     * Android calls this to recreate instances from a Parcel, and it is the route to the private
     * constructor.
     */
    public static final Creator<ECouponCouponDetail> CREATOR = new Creator<ECouponCouponDetail>() {
        public final ECouponCouponDetail createFromParcel(Parcel in) {
            return new ECouponCouponDetail(in);
        }

        public final ECouponCouponDetail[] newArray(int size) {
            return new ECouponCouponDetail[size];
        }
    };

    public ECouponCouponDetail() {
    }

    /**
     * Each read must match writeToParcel in field and in type, or every later value is shifted. A
     * boolean comes back true only when its stored int is exactly 1.
     */
    private ECouponCouponDetail(Parcel in) {
        this.StatusTypeDef = in.readString();
        this.IsUsing = in.readInt() == 1;
        this.Id = in.readInt();
        this.TypeDef = in.readString();
        this.ShopId = in.readInt();
        this.ECouponTypeDef = in.readString();
        this.StatusUpdateDateTime = in.readString();
        this.IsMix = in.readInt() == 1;
        this.Code = in.readString();
        this.IsTake = in.readInt() == 1;
        this.DiscountPrice = in.readDouble();
        this.ECouponId = in.readInt();
        this.MemberId = in.readInt();
        this.UsingEndDateTime = in.readString();
        this.UsingStartDateTime = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StatusTypeDef);
        // Booleans travel as ints, 1 for true and 0 for false, which matches the == 1 test on the
        // read side.
        dest.writeInt(this.IsUsing?1:0);
        dest.writeInt(this.Id);
        dest.writeString(this.TypeDef);
        dest.writeInt(this.ShopId);
        dest.writeString(this.ECouponTypeDef);
        dest.writeString(this.StatusUpdateDateTime);
        dest.writeInt(this.IsMix?1:0);
        dest.writeString(this.Code);
        dest.writeInt(this.IsTake?1:0);
        // DiscountPrice is written with writeDouble, so the read side must call readDouble at this
        // same step.
        dest.writeDouble(this.DiscountPrice);
        dest.writeInt(this.ECouponId);
        dest.writeInt(this.MemberId);
        dest.writeString(this.UsingEndDateTime);
        dest.writeString(this.UsingStartDateTime);
    }
}
