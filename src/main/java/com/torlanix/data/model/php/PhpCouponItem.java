/*
 * Holds one coupon entry with its id and three nested parts (the page content, the shop and the
 * coupon terms), and makes all four classes Parcelable. writeToParcel writes the id and then each
 * part with writeParcelable, which records the part's class name before its fields. The Parcel
 * constructor reads them back in the same order, loading each part with its own class loader. Each
 * nested class writes and reads its fields in one fixed order, so a field changed on one side must
 * change on the other.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store coupon of the coupon list.
 */
public class PhpCouponItem implements Parcelable {
    public int id;
    public Content content;
    public Shop shop;
    public Coupon coupon;

    public static final Parcelable.Creator<PhpCouponItem> CREATOR = new Parcelable.Creator<PhpCouponItem>() {
        @Override
        public final PhpCouponItem createFromParcel(Parcel source) {
            return new PhpCouponItem(source);
        }

        @Override
        public final PhpCouponItem[] newArray(int size) {
            return new PhpCouponItem[size];
        }
    };

    public PhpCouponItem() {
    }

    /**
     * Only the coupon part has a getter; id, content and shop are read through the public fields.
     */
    public Coupon getCoupon() {
        return coupon;
    }

    protected PhpCouponItem(Parcel in) {
        id = in.readInt();
        // Each part is read with its own class loader so that the nested class named in the Parcel
        // can be found; a part written as null reads back as null.
        content = in.readParcelable(Content.class.getClassLoader());
        shop = in.readParcelable(Shop.class.getClassLoader());
        coupon = in.readParcelable(Coupon.class.getClassLoader());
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
        dest.writeInt(id);
        dest.writeParcelable(content, flags);
        dest.writeParcelable(shop, flags);
        dest.writeParcelable(coupon, flags);
    }

    /**
     * The coupon terms: how many can be taken, whether the member has used it, and where its serial
     * number comes from.
     */
    public static class Coupon implements Parcelable {
        /**
         * The coupon's own id, separate from the item id and the content id.
         */
        public int id;
        public String name;
        public String type;
        /**
         * Parcelled as a byte, 1 for true and 0 for false, like user_usage_status.
         */
        public boolean isEnabled;
        public int count_limit;
        public int usage_limit;
        public boolean user_usage_status;
        public int user_coupon_id;
        public String serial_number_origin_type;
        public String family_famiport_button_name;

        /**
         * Android finds this public static CREATOR by name; readParcelable in PhpCouponItem uses
         * it to rebuild the coupon part.
         */
        public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
            @Override
            public final Coupon createFromParcel(Parcel source) {
                return new Coupon(source);
            }

            @Override
            public final Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };

        public Coupon() {
        }

        /**
         * Reads the ten fields in the exact order and types that writeToParcel writes; reading a
         * byte where an int was written would misalign every later field.
         */
        protected Coupon(Parcel in) {
            id = in.readInt();
            name = in.readString();
            type = in.readString();
            // Any nonzero byte reads as true.
            isEnabled = in.readByte() != 0;
            count_limit = in.readInt();
            usage_limit = in.readInt();
            user_usage_status = in.readByte() != 0;
            user_coupon_id = in.readInt();
            serial_number_origin_type = in.readString();
            family_famiport_button_name = in.readString();
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order that the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeByte(isEnabled ? (byte) 1 : (byte) 0);
            dest.writeInt(count_limit);
            dest.writeInt(usage_limit);
            dest.writeByte(user_usage_status ? (byte) 1 : (byte) 0);
            dest.writeInt(user_coupon_id);
            dest.writeString(serial_number_origin_type);
            dest.writeString(family_famiport_button_name);
        }
    }

    /**
     * The coupon page: its id, picture and title.
     */
    public static class Content implements Parcelable {
        public int id;
        public String uuid;
        public String title;

        public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
            @Override
            public final Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public final Content[] newArray(int size) {
                return new Content[size];
            }
        };

        public Content() {
        }

        /**
         * Reads id, uuid and title in the order writeToParcel writes them.
         */
        protected Content(Parcel in) {
            id = in.readInt();
            uuid = in.readString();
            title = in.readString();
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
            dest.writeInt(id);
            dest.writeString(uuid);
            dest.writeString(title);
        }
    }

    /**
     * The shop that gives the coupon.
     */
    public static class Shop implements Parcelable {
        public String title;

        /**
         * Used by readParcelable in PhpCouponItem when it rebuilds the shop part.
         */
        public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
            @Override
            public final Shop createFromParcel(Parcel source) {
                return new Shop(source);
            }

            @Override
            public final Shop[] newArray(int size) {
                return new Shop[size];
            }
        };

        public Shop() {
        }

        /**
         * Shop parcels only its title, so a Shop written and read back keeps nothing else.
         */
        protected Shop(Parcel in) {
            title = in.readString();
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
            dest.writeString(title);
        }
    }
}
