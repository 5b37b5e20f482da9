/*
 * Models one shop's cart as received in JSON: sold-out and unmatched items, grouped items to check
 * out, the selected payment and shipping options, coupons, promotions and money totals. Gson fills
 * fields by key, getters expose them, and two setters let callers replace the chosen coupon id and
 * the coupon list. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order. Cart items and most nested lists go through writeList and readList, while the two
 * promotion lists use typed lists with their CREATOR.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 購物車_M1品牌購物車.
 *
 */
public class ShoppingCartData implements Parcelable {

    /**
     * Declared first, but carried in the parcel after hasActiveEcouponCode; only the write and
     * read order matters to the Parcel.
     */
    @Expose
    @SerializedName("SelectedECouponSlaveId")
    private Integer mSelectedECouponSlaveId;

    @Expose
    @SerializedName("ShopId")
    private Integer ShopId;
    @Expose
    @SerializedName("ShopName")
    private String ShopName;
    /**
     * Starts empty so getters on a new instance return a list until Gson or the Parcel constructor
     * replaces it.
     */
    @Expose
    @SerializedName("SoldoutSalePageList")
    private List<SalePageList> SoldoutSalePageList = new ArrayList<>();
    @Expose
    @SerializedName("UnMappingCheckoutSalePageList")
    private List<SalePageList> UnMappingCheckoutSalePageList = new ArrayList<>();
    @Expose
    @SerializedName("SalePageGroupList")
    private List<SalePageGroupList> SalePageGroupList = new ArrayList<>();
    /**
     * Parceled with writeParcelable, which also records the concrete class name so readParcelable
     * can find its CREATOR; a null value comes back as null.
     */
    @Expose
    @SerializedName("CheckoutType")
    private CheckoutType CheckoutType;
    @Expose
    @SerializedName("InstallmentList")
    private List<InstallmentList> InstallmentList = new ArrayList<>();
    @Expose
    @SerializedName("SelectedCheckoutPayTypeGroup")
    private DisplayPayTypeList SelectedCheckoutPayTypeGroup;
    @Expose
    @SerializedName("SelectedCheckoutShippingTypeGroup")
    private DisplayShippingTypeList SelectedCheckoutShippingTypeGroup;
    @Expose
    @SerializedName("SelectedInstallment")
    private Object SelectedInstallment;
    @Expose
    @SerializedName("PayShippingMappingList")
    private List<PayShippingMappingList> PayShippingMappingList = new ArrayList<>();
    @Expose
    @SerializedName("TotalQty")
    private Integer TotalQty;
    @Expose
    @SerializedName("SalePageCount")
    private Integer SalePageCount;
    @Expose
    @SerializedName("TotalPrice")
    private Double TotalPrice;
    @Expose
    @SerializedName("TotalPayment")
    private Double TotalPayment;
    @Expose
    @SerializedName("TotalFee")
    private Double TotalFee;
    @Expose
    @SerializedName("SubTotalPayment")
    private Double subTotalPayment;
    /**
     * Has no default, so it is null until Gson fills it or the setter runs. The Parcel constructor
     * always creates a list, and readList adds nothing when a null list was written, so a rebuilt
     * cart reports an empty list instead of null.
     */
    @Expose
    @SerializedName("ECouponList")
    private List<ECouponCouponDetail> mECouponCouponDetailList;
    @Expose
    @SerializedName("HasActiveEcouponCode")
    private Boolean hasActiveEcouponCode;
    @Expose
    @SerializedName("PromotionDiscount")
    private Double promotionDiscount;
    @Expose
    @SerializedName("ECouponDiscount")
    private Double eCouponDiscount;
    @Expose
    @SerializedName("ReachQtyPromotionDiscount")
    private Double reachQtyPromotionDiscount;
    @Expose
    @SerializedName("PromotionList")
    private List<PromotionList> promotionList = new ArrayList<>();
    /**
     * Has no default either; writeTypedList and createTypedArrayList carry a null list through as
     * null.
     */
    @Expose
    @SerializedName("ReachQtyPromotionList")
    private List<ReachQtyPromotionList> reachQtyPromotionList;

    public ShoppingCartData() {
    }

    /**
     * Restores a cart in the order writeToParcel used. For each list written with writeList, it
     * creates a fresh ArrayList, and readList then appends the elements, loading each one through
     * the recorded class and the given class loader. Single parcelables use readParcelable, and
     * boxed values use readValue.
     */
    protected ShoppingCartData(Parcel in) {
        this.ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ShopName = in.readString();
        // readList fills an existing list instead of returning one, so a target must exist first.
        this.SoldoutSalePageList = new ArrayList<SalePageList>();
        in.readList(this.SoldoutSalePageList, SalePageList.class.getClassLoader());
        this.UnMappingCheckoutSalePageList = new ArrayList<SalePageList>();
        in.readList(this.UnMappingCheckoutSalePageList, SalePageList.class.getClassLoader());
        this.SalePageGroupList = new ArrayList<SalePageGroupList>();
        in.readList(this.SalePageGroupList, SalePageGroupList.class.getClassLoader());
        this.CheckoutType = in.readParcelable(CheckoutType.class.getClassLoader());
        this.InstallmentList = new ArrayList<InstallmentList>();
        in.readList(this.InstallmentList, InstallmentList.class.getClassLoader());
        this.SelectedCheckoutPayTypeGroup = in.readParcelable(DisplayPayTypeList.class.getClassLoader());
        this.SelectedCheckoutShippingTypeGroup = in.readParcelable(DisplayShippingTypeList.class.getClassLoader());
        this.PayShippingMappingList = new ArrayList<PayShippingMappingList>();
        in.readList(this.PayShippingMappingList, PayShippingMappingList.class.getClassLoader());
        this.TotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SalePageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.TotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.TotalFee = (Double) in.readValue(Double.class.getClassLoader());
        this.subTotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.mECouponCouponDetailList = new ArrayList<>();
        in.readList(this.mECouponCouponDetailList, ECouponCouponDetail.class.getClassLoader());
        this.hasActiveEcouponCode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mSelectedECouponSlaveId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue restores the type that writeValue recorded, so these come back as Double or
        // null whichever loader is passed.
        this.promotionDiscount = (Double) in.readValue(Integer.class.getClassLoader());
        this.eCouponDiscount = (Double) in.readValue(Integer.class.getClassLoader());
        this.reachQtyPromotionDiscount = (Double) in.readValue(Integer.class.getClassLoader());
        // These are read last, mirroring writeToParcel; a new field belongs after them in both
        // methods.
        this.promotionList = in.createTypedArrayList(PromotionList.CREATOR);
        this.reachQtyPromotionList = in.createTypedArrayList(ReachQtyPromotionList.CREATOR);
    }

    public List<ReachQtyPromotionList> getReachQtyPromotionList() {
        return reachQtyPromotionList;
    }

    /**
     * Stores only the id; eCouponDiscount, TotalPayment and the other totals keep their received
     * values.
     */
    public void setSelectedECouponSlaveId(Integer mSelectedECouponSlaveId) {
        this.mSelectedECouponSlaveId = mSelectedECouponSlaveId;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to it show through
     * getECouponCouponDetailList.
     */
    public void setECouponCouponDetailList(List<ECouponCouponDetail> eCouponCouponDetailList) {
        mECouponCouponDetailList = eCouponCouponDetailList;
    }

    public Integer getSelectedECouponSlaveId() {
        return mSelectedECouponSlaveId;
    }

    public Integer getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public List<ECouponCouponDetail> getECouponCouponDetailList() {
        return mECouponCouponDetailList;
    }

    public List<SalePageList> getSoldoutSalePageList() {
        return SoldoutSalePageList;
    }

    public List<SalePageList> getUnMappingCheckoutSalePageList() {
        return UnMappingCheckoutSalePageList;
    }

    /**
     * Returns the live list, so edits by a caller change this cart.
     */
    public List<SalePageGroupList> getSalePageGroupList() {
        return SalePageGroupList;
    }

    public CheckoutType getCheckoutType() {
        return CheckoutType;
    }

    public DisplayPayTypeList getSelectedCheckoutPayTypeGroup() {
        return SelectedCheckoutPayTypeGroup;
    }

    public DisplayShippingTypeList getSelectedCheckoutShippingTypeGroup() {
        return SelectedCheckoutShippingTypeGroup;
    }

    public Integer getTotalQty() {
        return TotalQty;
    }

    public Integer getSalePageCount() {
        return SalePageCount;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    public Double getTotalFee() {
        return TotalFee;
    }

    public Double getSubTotalPayment() {
        return subTotalPayment;
    }

    public Boolean getHasActiveEcouponCode() {
        return hasActiveEcouponCode;
    }

    public Double getPromotionDiscount() {
        return promotionDiscount;
    }

    public Double getECouponDiscount() {
        return eCouponDiscount;
    }

    public Double getReachQtyPromotionDiscount() {
        return reachQtyPromotionDiscount;
    }

    public List<PromotionList> getPromotionList() {
        return promotionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor's read order. writeList records each element's class name
     * along with its contents, which lets readList find the right CREATOR without a typed call.
     * The flags argument is passed on only to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.ShopId);
        dest.writeString(this.ShopName);
        dest.writeList(this.SoldoutSalePageList);
        dest.writeList(this.UnMappingCheckoutSalePageList);
        dest.writeList(this.SalePageGroupList);
        dest.writeParcelable(this.CheckoutType, flags);
        dest.writeList(this.InstallmentList);
        dest.writeParcelable(this.SelectedCheckoutPayTypeGroup, flags);
        dest.writeParcelable(this.SelectedCheckoutShippingTypeGroup, flags);
        dest.writeList(this.PayShippingMappingList);
        dest.writeValue(this.TotalQty);
        dest.writeValue(this.SalePageCount);
        dest.writeValue(this.TotalPrice);
        dest.writeValue(this.TotalPayment);
        dest.writeValue(this.TotalFee);
        dest.writeValue(this.subTotalPayment);
        dest.writeList(this.mECouponCouponDetailList);
        dest.writeValue(this.hasActiveEcouponCode);
        dest.writeValue(this.mSelectedECouponSlaveId);
        dest.writeValue(this.promotionDiscount);
        dest.writeValue(this.eCouponDiscount);
        dest.writeValue(this.reachQtyPromotionDiscount);
        dest.writeTypedList(promotionList);
        dest.writeTypedList(reachQtyPromotionList);
    }

    /**
     * The platform uses this to rebuild carts from a Parcel; newArray returns an array of null
     * slots of the requested size.
     */
    public static final Creator<ShoppingCartData> CREATOR = new Creator<ShoppingCartData>() {
        @Override
        public ShoppingCartData createFromParcel(Parcel source) {return new ShoppingCartData(source);}

        @Override
        public ShoppingCartData[] newArray(int size) {return new ShoppingCartData[size];}
    };
}
