/*
 * Holds a whole sale page as public fields and moves it between Android components as a
 * Parcelable. The fields run from identity and prices through description, sold count, images and
 * SKUs to gifts, promotions, coupons and the payment, shipping and installment choices.
 * writeToParcel writes every field in declaration order, booleans as single bytes and lists
 * through each element type's own parcel code, and the Parcel constructor reads them back in that
 * same order. Four nested classes cover the main product with its SKU dimensions and shipping
 * timing, descriptive properties, a site path and a delivery option; each keeps its own write and
 * read order in step the same way.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * A sale page in full: prices, status, pictures, SKUs, shipping and payment options, gifts,
 * promotions and coupons, with public fields named after the response keys. The lists start
 * empty so that a reply without one reads as having none.
 */
public class SalePageData implements Parcelable
{
    public static final Creator<SalePageData> CREATOR = new Creator<SalePageData>()
    {
        @Override
        public SalePageData createFromParcel(Parcel source)
        {
            return new SalePageData(source);
        }

        @Override
        public SalePageData[] newArray(int size)
        {
            return new SalePageData[size];
        }
    };
    public int Id;
    public String Title;
    public String ShopName;
    public int ShopCategoryId;
    public String CategoryText;
    /**
     * Both prices are parceled with writeDouble and readDouble, so each value comes back bit for
     * bit.
     */
    public double Price;
    public double SuggestPrice;
    /**
     * A SalePageStatus name, such as NoStart.
     */
    public String StatusDef;
    /**
     * As the API writes it, "/Date(1400000000000)/".
     */
    public String SellingStartDateTime;
    /**
     * HTML lists ("<ul><li>...</li></ul>").
     */
    public String ShortDescription;
    public String SubDescript;
    /**
     * Each of these four flags is parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean HasSKU;
    public boolean IsShowTradesOrderList;
    public boolean IsShareToBuy;
    public boolean IsShowSoldQty;
    public int SoldQty;
    /**
     * These empty defaults only hold for objects built with the no-argument constructor. The
     * Parcel constructor replaces each list with the one it reads, which is null if a null list
     * was written.
     */
    public ArrayList<SalePageImage> ImageList = new ArrayList<>();
    public ArrayList<String> ServiceInfoList = new ArrayList<>();
    public ArrayList<SalePageMajor> MajorList = new ArrayList<>();
    /**
     * Typed as the subclass with a picture, so every SKU here carries PicUrl and is read back with
     * SKUPropertySetWithPic.CREATOR.
     */
    public ArrayList<SKUPropertySetWithPic> SKUPropertySetList = new ArrayList<>();
    public ArrayList<NotKeyProperty> NotKeyPropertyList = new ArrayList<>();
    public ArrayList<SalePageGift> SalePageGiftList = new ArrayList<>();
    public ArrayList<Promotion> Promotions = new ArrayList<>();
    public ArrayList<ECouponShopECoupon> ECoupons = new ArrayList<>();
    /**
     * The only nested single object among the fields; it starts null and stays null after
     * parceling if the reply had none.
     */
    public SalePageUri TradesOrderListUri;
    /**
     * Payment and payment profile types are plain strings, parceled with writeStringList and read
     * back with createStringArrayList.
     */
    public ArrayList<String> PayTypeDefList = new ArrayList<>();
    public ArrayList<String> PayProfileTypeDefList = new ArrayList<>();
    public ArrayList<ShippingType> ShippingTypeList = new ArrayList<>();
    public ArrayList<InstallmentShopInstallmentList> InstallmentList = new ArrayList<>();

    public SalePageData()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order of these writes is the parcel layout. The constructor below must read the same
        // types in the same order, so any new field must go into both at the same place.
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.ShopName);
        dest.writeInt(this.ShopCategoryId);
        dest.writeString(this.CategoryText);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.SuggestPrice);
        dest.writeString(this.StatusDef);
        dest.writeString(this.SellingStartDateTime);
        dest.writeString(this.ShortDescription);
        dest.writeString(this.SubDescript);
        dest.writeByte(this.HasSKU ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsShowTradesOrderList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsShareToBuy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsShowSoldQty ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SoldQty);
        dest.writeTypedList(this.ImageList);
        dest.writeStringList(this.ServiceInfoList);
        dest.writeTypedList(this.MajorList);
        dest.writeTypedList(this.SKUPropertySetList);
        dest.writeTypedList(this.NotKeyPropertyList);
        dest.writeTypedList(this.SalePageGiftList);
        dest.writeTypedList(this.Promotions);
        dest.writeTypedList(this.ECoupons);
        // Unlike the typed lists, this single object goes through writeParcelable, which records
        // its class name so that readParcelable can find SalePageUri.CREATOR with the given
        // loader.
        dest.writeParcelable(this.TradesOrderListUri, flags);
        dest.writeStringList(this.PayTypeDefList);
        dest.writeStringList(this.PayProfileTypeDefList);
        dest.writeTypedList(this.ShippingTypeList);
        dest.writeTypedList(this.InstallmentList);
    }

    /**
     * Field initializers run before this body, so each list is first set to an empty one and then
     * replaced by the list read from the parcel.
     */
    protected SalePageData(Parcel in)
    {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.ShopName = in.readString();
        this.ShopCategoryId = in.readInt();
        this.CategoryText = in.readString();
        this.Price = in.readDouble();
        this.SuggestPrice = in.readDouble();
        this.StatusDef = in.readString();
        this.SellingStartDateTime = in.readString();
        this.ShortDescription = in.readString();
        this.SubDescript = in.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.HasSKU = in.readByte() != 0;
        this.IsShowTradesOrderList = in.readByte() != 0;
        this.IsShareToBuy = in.readByte() != 0;
        this.IsShowSoldQty = in.readByte() != 0;
        this.SoldQty = in.readInt();
        this.ImageList = in.createTypedArrayList(SalePageImage.CREATOR);
        this.ServiceInfoList = in.createStringArrayList();
        this.MajorList = in.createTypedArrayList(SalePageMajor.CREATOR);
        // Uses the subclass CREATOR, whose constructor reads the four SKUPropertySet fields and
        // then PicUrl, matching what writeTypedList wrote for each element.
        this.SKUPropertySetList = in.createTypedArrayList(SKUPropertySetWithPic.CREATOR);
        this.NotKeyPropertyList = in.createTypedArrayList(NotKeyProperty.CREATOR);
        this.SalePageGiftList = in.createTypedArrayList(SalePageGift.CREATOR);
        // Promotion and ECouponShopECoupon come from other packages; their CREATORs must read
        // exactly what their writeToParcel wrote, or every field after these lists is misread.
        this.Promotions = in.createTypedArrayList(Promotion.CREATOR);
        this.ECoupons = in.createTypedArrayList(ECouponShopECoupon.CREATOR);
        this.TradesOrderListUri = in.readParcelable(SalePageUri.class.getClassLoader());
        this.PayTypeDefList = in.createStringArrayList();
        this.PayProfileTypeDefList = in.createStringArrayList();
        this.ShippingTypeList = in.createTypedArrayList(ShippingType.CREATOR);
        // Read last to match the last write; a mismatch anywhere earlier would shift this read
        // too.
        this.InstallmentList = in.createTypedArrayList(InstallmentShopInstallmentList.CREATOR);
    }

    /**
     * The main product of the page: its SKU dimensions and when it ships. ShippingTypeDef 2 ships
     * on ShippingDate, 3 after ShippingWaitingDays, 4 by appointment, 5 between ShippingDate and
     * ShippingEndDate.
     */
    public static class SalePageMajor implements Parcelable
    {
        public static final Creator<SalePageMajor> CREATOR = new Creator<SalePageMajor>()
        {
            @Override
            public SalePageMajor createFromParcel(Parcel source)
            {
                return new SalePageMajor(source);
            }

            @Override
            public SalePageMajor[] newArray(int size)
            {
                return new SalePageMajor[size];
            }
        };
        /**
         * Starts empty for objects built without a parcel; it holds one SKUData per dimension,
         * each with its own property values.
         */
        public ArrayList<SKUData> SKUList = new ArrayList<>();
        public int ShippingTypeDef;
        /**
         * Both dates are TorlanixDate objects parceled through writeParcelable and read with that
         * class's loader, so either may be null and reads back as null; which one applies depends
         * on ShippingTypeDef.
         */
        public TorlanixDate ShippingDate;
        public TorlanixDate ShippingEndDate;
        /**
         * Written and read for every shipping type, not only type 3, so the parcel layout stays
         * fixed.
         */
        public int ShippingWaitingDays;

        public SalePageMajor()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The SKU list goes first, then the type, the two dates and the waiting days; the
            // constructor reads them in this order.
            dest.writeTypedList(this.SKUList);
            dest.writeInt(this.ShippingTypeDef);
            dest.writeParcelable(this.ShippingDate, flags);
            dest.writeParcelable(this.ShippingEndDate, flags);
            dest.writeInt(this.ShippingWaitingDays);
        }

        protected SalePageMajor(Parcel in)
        {
            this.SKUList = in.createTypedArrayList(SKUData.CREATOR);
            this.ShippingTypeDef = in.readInt();
            this.ShippingDate = in.readParcelable(TorlanixDate.class.getClassLoader());
            this.ShippingEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
            this.ShippingWaitingDays = in.readInt();
        }
    }

    /**
     * A descriptive property of the product, such as material, with its text pieces.
     */
    public static class NotKeyProperty implements Parcelable
    {
        public static final Creator<NotKeyProperty> CREATOR = new Creator<NotKeyProperty>()
        {
            @Override
            public NotKeyProperty createFromParcel(Parcel source)
            {
                return new NotKeyProperty(source);
            }

            @Override
            public NotKeyProperty[] newArray(int size)
            {
                return new NotKeyProperty[size];
            }
        };
        public String Title;
        /**
         * Starts as an empty array; writeStringArray and createStringArray keep a null array null.
         */
        public String[] ContentList = new String[0];

        public NotKeyProperty()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.Title);
            // A string array rather than a list, so it is read back with createStringArray.
            dest.writeStringArray(this.ContentList);
        }

        protected NotKeyProperty(Parcel in)
        {
            this.Title = in.readString();
            this.ContentList = in.createStringArray();
        }
    }

    /**
     * A path on the shop web site, such as the page of recent orders of this sale page.
     */
    public static class SalePageUri implements Parcelable
    {
        public static final Creator<SalePageUri> CREATOR = new Creator<SalePageUri>()
        {
            @Override
            public SalePageUri createFromParcel(Parcel source)
            {
                return new SalePageUri(source);
            }

            @Override
            public SalePageUri[] newArray(int size)
            {
                return new SalePageUri[size];
            }
        };
        /**
         * A site path as the reply gives it; nothing here adds a host or checks its form.
         */
        public String Path;

        public SalePageUri()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.Path);
        }

        protected SalePageUri(Parcel in)
        {
            this.Path = in.readString();
        }
    }

    /**
     * A way the product can be delivered and the text that describes it.
     */
    public static class ShippingType implements Parcelable
    {
        public static final Creator<ShippingType> CREATOR = new Creator<ShippingType>()
        {
            @Override
            public ShippingType createFromParcel(Parcel source)
            {
                return new ShippingType(source);
            }

            @Override
            public ShippingType[] newArray(int size)
            {
                return new ShippingType[size];
            }
        };
        /**
         * A type name kept as a string, like the entries of PayTypeDefList; DisplayString holds
         * the text shown for it.
         */
        public String ShippingProfileTypeDef;
        public String DisplayString;

        public ShippingType()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The type goes first, then the display text, matching the reads in the constructor.
            dest.writeString(this.ShippingProfileTypeDef);
            dest.writeString(this.DisplayString);
        }

        protected ShippingType(Parcel in)
        {
            this.ShippingProfileTypeDef = in.readString();
            this.DisplayString = in.readString();
        }
    }
}
