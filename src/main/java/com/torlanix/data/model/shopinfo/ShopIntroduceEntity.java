/*
 * Holds the shop's introduction fields together with its lists of Promotion and ECouponDetail
 * items. It parcels them in a fixed order: category id, note, CRM code, promotions, coupons. Both
 * nested lists go out through writeTypedList and come back through each item type's CREATOR.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The shop's introduction: its note, its root category, its online CRM code and the promotions
 * and coupons it runs.
 */
public class ShopIntroduceEntity implements Parcelable {
    public int CategoryId;
    public String ShopNote;
    public String OnlineCRMCode;
    /**
     * The lists start empty, so a new instance iterates safely. A parcel that carried a null list
     * sets the field back to null.
     */
    public ArrayList<Promotion> PromotionList = new ArrayList<>();
    public ArrayList<ECouponDetail> ECouponList = new ArrayList<>();

    public ShopIntroduceEntity() {
    }

    protected ShopIntroduceEntity(Parcel in) {
        this.CategoryId = in.readInt();
        this.ShopNote = in.readString();
        this.OnlineCRMCode = in.readString();
        // createTypedArrayList builds new lists that replace the initial empty ones; the read
        // order must match writeToParcel.
        this.PromotionList = in.createTypedArrayList(Promotion.CREATOR);
        this.ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CategoryId);
        dest.writeString(this.ShopNote);
        dest.writeString(this.OnlineCRMCode);
        dest.writeTypedList(this.PromotionList);
        dest.writeTypedList(this.ECouponList);
    }

    public static final Creator<ShopIntroduceEntity> CREATOR = new Creator<ShopIntroduceEntity>() {
        @Override
        public ShopIntroduceEntity createFromParcel(Parcel source) {
            return new ShopIntroduceEntity(source);
        }

        @Override
        public ShopIntroduceEntity[] newArray(int size) {
            return new ShopIntroduceEntity[size];
        }
    };
}
