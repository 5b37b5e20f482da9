/*
 * Holds one cart line item read from a JSON response and lets it travel between Android components
 * as a Parcelable. Gson fills the private fields by their serialized keys, and the getters expose
 * part of them. Only the quantity can change after creation. The Parcel constructor and
 * writeToParcel are a pair that must visit the same fields in the same order, because a Parcel
 * carries no field names, only a sequence of values. CREATOR is what the platform uses to rebuild
 * instances from that sequence.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 購物車_L1販售商品.
 *
 */
public class SalePageList implements Parcelable {

    /**
     * Although declared first, this is the final entry in the parcel stream, after the shipping
     * type; position in the stream follows writeToParcel, not declaration order.
     */
    @Expose
    @SerializedName("SourceShopCategoryId")
    private Integer mSourceShopCategoryId;
    /**
     * Boxed so a missing JSON key stays null; writeValue and readValue tag each value with its
     * type, so that null also survives a Parcel round trip.
     */
    @Expose
    @SerializedName("AveragePayment")
    private Double mAveragePayment;
    @Expose
    @SerializedName("SalePageGroupSeq")
    private Integer SalePageGroupSeq;
    @Expose
    @SerializedName("SalePageId")
    private Integer SalePageId;
    @Expose
    @SerializedName("SaleProductId")
    private Integer SaleProductId;
    @Expose
    @SerializedName("SaleProductSKUId")
    private Integer SaleProductSKUId;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("Qty")
    private Integer Qty;
    @Expose
    @SerializedName("QtyLimit")
    private Integer QtyLimit;
    @Expose
    @SerializedName("Price")
    private Integer Price;
    @Expose
    @SerializedName("ECouponDiscount")
    private Integer ECouponDiscount;
    @Expose
    @SerializedName("PromotionDiscount")
    private Integer PromotionDiscount;
    @Expose
    @SerializedName("ReachQtyPromotionDiscount")
    private Integer ReachQtyPromotionDiscount;
    @Expose
    @SerializedName("TotalDiscount")
    private Double TotalDiscount;
    @Expose
    @SerializedName("TotalPayment")
    private Double TotalPayment;
    @Expose
    @SerializedName("TotalPrice")
    private Integer TotalPrice;
    /**
     * Starts as an empty list so a newly constructed item returns a list, but Gson overwrites this
     * default with whatever the JSON holds.
     */
    @Expose
    @SerializedName("PayTypeList")
    private List<PayTypeList> mPayTypeList = new ArrayList<>();
    @Expose
    @SerializedName("DeliveryTypeList")
    private List<DeliveryTypeList> mDeliveryTypeList = new ArrayList<>();
    @Expose
    @SerializedName("SKUPropertyDisplay")
    private String SKUPropertyDisplay;
    @Expose
    @SerializedName("SKUPropertyDisplayList")
    private Object SKUPropertyDisplayList;
    @Expose
    @SerializedName("PicUrl")
    private String PicUrl;
    @Expose
    @SerializedName("IsLimit")
    private Boolean IsLimit;
    @Expose
    @SerializedName("TemperatureTypeDef")
    private String TemperatureTypeDef;
    @Expose
    @SerializedName("Length")
    private Integer Length;
    @Expose
    @SerializedName("Width")
    private Integer Width;
    @Expose
    @SerializedName("Height")
    private Integer Height;
    @Expose
    @SerializedName("Weight")
    private Integer Weight;
    @Expose
    @SerializedName("SalePageGiftList")
    private List<SalePageGiftList> salePageGiftList = new ArrayList<>();
    @Expose
    @SerializedName("PromotionList")
    private List<SalePagePromotionList> promotionList = new ArrayList<>();
    @Expose
    @SerializedName("SaleProductShippingTypeDef")
    private String saleProductShippingTypeDef;

    public Double getAveragePayment() {
        return mAveragePayment;
    }

    /**
     * Gives Gson an object to fill reflectively; every boxed field starts as null and each list as
     * empty.
     */
    public SalePageList() {
    }

    /**
     * Rebuilds an item by reading values strictly in the order writeToParcel wrote them: boxed
     * numbers and the Boolean through readValue, text through readString, nested lists through
     * createTypedArrayList with each element type's CREATOR. Adding, removing or moving a read
     * without the matching write shifts every later value, which usually surfaces as a
     * ClassCastException or wrong data.
     */
    protected SalePageList(Parcel in) {
        this.mAveragePayment = (Double) in.readValue(Double.class.getClassLoader());
        this.SalePageGroupSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SalePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SaleProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SaleProductSKUId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Title = in.readString();
        this.Qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.QtyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ECouponDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PromotionDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ReachQtyPromotionDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.TotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.TotalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        // A list written as null comes back as null here, not as an empty list.
        this.mPayTypeList = in.createTypedArrayList(PayTypeList.CREATOR);
        this.mDeliveryTypeList = in.createTypedArrayList(DeliveryTypeList.CREATOR);
        this.SKUPropertyDisplay = in.readString();
        this.PicUrl = in.readString();
        this.IsLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.TemperatureTypeDef = in.readString();
        this.Length = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Weight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePageGiftList = in.createTypedArrayList(SalePageGiftList.CREATOR);
        this.promotionList = in.createTypedArrayList(SalePagePromotionList.CREATOR);
        this.saleProductShippingTypeDef = in.readString();
        // The last read matches the last write; a new field should be appended at the end of both
        // methods so every earlier position stays unchanged.
        this.mSourceShopCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getSourceShopCategoryId() {
        return mSourceShopCategoryId;
    }

    public Integer getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }

    public Integer getSalePageId() {
        return SalePageId;
    }

    public Integer getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getQty() {
        return Qty;
    }

    /**
     * The only mutator; it does not recompute TotalPrice, TotalDiscount or TotalPayment, which
     * keep their received values.
     */
    public void setQty(Integer qty) {
        Qty = qty;
    }

    public Integer getQtyLimit() {
        return QtyLimit;
    }

    public Double getTotalDiscount() {
        return TotalDiscount;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    public String getSKUPropertyDisplay() {
        return SKUPropertyDisplay;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    /**
     * Returns the backing list itself, so a caller that edits it changes this item.
     */
    public List<SalePageGiftList> getSalePageGiftList() {
        return salePageGiftList;
    }

    public List<SalePagePromotionList> getPromotionList() {
        return promotionList;
    }

    public String getSaleProductShippingTypeDef() {
        return saleProductShippingTypeDef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parceled fields in the exact order the Parcel constructor reads them; writeValue
     * and writeString keep nulls. writeTypedList writes each element through that element's own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mAveragePayment);
        dest.writeValue(this.SalePageGroupSeq);
        dest.writeValue(this.SalePageId);
        dest.writeValue(this.SaleProductId);
        dest.writeValue(this.SaleProductSKUId);
        dest.writeString(this.Title);
        dest.writeValue(this.Qty);
        dest.writeValue(this.QtyLimit);
        dest.writeValue(this.Price);
        dest.writeValue(this.ECouponDiscount);
        dest.writeValue(this.PromotionDiscount);
        dest.writeValue(this.ReachQtyPromotionDiscount);
        dest.writeValue(this.TotalDiscount);
        dest.writeValue(this.TotalPayment);
        dest.writeValue(this.TotalPrice);
        dest.writeTypedList(mPayTypeList);
        dest.writeTypedList(this.mDeliveryTypeList);
        dest.writeString(this.SKUPropertyDisplay);
        dest.writeString(this.PicUrl);
        dest.writeValue(this.IsLimit);
        dest.writeString(this.TemperatureTypeDef);
        dest.writeValue(this.Length);
        dest.writeValue(this.Width);
        dest.writeValue(this.Height);
        dest.writeValue(this.Weight);
        dest.writeTypedList(this.salePageGiftList);
        dest.writeTypedList(this.promotionList);
        dest.writeString(this.saleProductShippingTypeDef);
        dest.writeValue(this.mSourceShopCategoryId);
    }

    /**
     * Used directly by the platform and by containing types' createTypedArrayList or readList to
     * turn parcel data back into items; newArray returns an array of null slots of the requested
     * size.
     */
    public static final Parcelable.Creator<SalePageList> CREATOR = new Parcelable.Creator<SalePageList>() {
        @Override
        public SalePageList createFromParcel(Parcel source) {
            return new SalePageList(source);
        }

        @Override
        public SalePageList[] newArray(int size) {
            return new SalePageList[size];
        }
    };
}
