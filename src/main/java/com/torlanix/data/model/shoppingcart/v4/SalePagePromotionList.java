/*
 * Holds one promotion a cart item belongs to, as Gson fills it, with a flag telling whether the
 * cart meets the promotion's condition, and parcels its five fields. The condition and discount
 * types arrive as plain strings rather than an enum such as PromotionTypeDef, so unknown values
 * pass through unchanged. Reading and writing follow the same order: id, title, flag, then the two
 * type strings.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 購物車_商品促銷活動.
 * A promotion a cart item takes part in and whether the cart meets its condition.
 *
 */
public class SalePagePromotionList implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;

    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * A Boolean, not boolean: a missing key leaves null, and writeValue carries that null across a
     * parcel.
     */
    @Expose
    @SerializedName("IsConditionMatched")
    private Boolean isConditionMatched;

    @Expose
    @SerializedName("PromotionConditionTypeDef")
    private String promotionConditionTypeDef;

    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    private String promotionConditionDiscountTypeDef;

    public SalePagePromotionList() {
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the boxed flag as is; unboxing it in a condition throws NullPointerException when
     * the reply left it out.
     */
    public Boolean getIsConditionMatched() {
        return isConditionMatched;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    /**
     * Any change to this read order must be mirrored in writeToParcel, or later fields read the
     * wrong bytes.
     */
    protected SalePagePromotionList(Parcel in) {
        this.promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.isConditionMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.promotionConditionTypeDef = in.readString();
        this.promotionConditionDiscountTypeDef = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.promotionId);
        dest.writeString(this.title);
        dest.writeValue(this.isConditionMatched);
        dest.writeString(this.promotionConditionTypeDef);
        dest.writeString(this.promotionConditionDiscountTypeDef);
    }

    public static final Parcelable.Creator<SalePagePromotionList> CREATOR = new Parcelable.Creator<SalePagePromotionList>() {
        @Override
        public final SalePagePromotionList createFromParcel(Parcel source) {
            return new SalePagePromotionList(source);
        }

        @Override
        public final SalePagePromotionList[] newArray(int size) {
            return new SalePagePromotionList[size];
        }
    };
}
