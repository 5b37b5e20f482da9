/*
 * Holds one layout item, its picture path and its target, and flattens all of them into a Parcel.
 * writeToParcel writes the title, display type, picture, height, price, link, order and target in
 * that sequence, and the private Parcel constructor reads them back in the same sequence. The two
 * nested objects go through writeParcelable and readParcelable, which also record the class, so a
 * null nested field comes back as null.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a layout template (banner, ad product, text link): what it shows and what it opens.
 */
public final class LayoutTemplateData implements Parcelable {
    public String Title;
    public String DisplayDef;
    public LayoutPicturePath PicturePath;
    public int PicHeight;
    public double Price;
    public String Link;
    public int Order;
    public LayoutTargetInfo TargetInfo;
    /**
     * The Parcel constructor is private, so other code can rebuild an instance from a Parcel only
     * through this creator.
     */
    public static final Creator<LayoutTemplateData> CREATOR = new Creator<LayoutTemplateData>() {
        public final LayoutTemplateData createFromParcel(Parcel in) {
            return new LayoutTemplateData(in);
        }

        public final LayoutTemplateData[] newArray(int size) {
            return new LayoutTemplateData[size];
        }
    };

    public LayoutTemplateData() {
    }

    private LayoutTemplateData(Parcel in) {
        this.Title = in.readString();
        this.DisplayDef = in.readString();
        // The nested class's loader lets readParcelable find LayoutPicturePath's CREATOR.
        this.PicturePath = in.readParcelable(LayoutPicturePath.class.getClassLoader());
        this.PicHeight = in.readInt();
        this.Price = in.readDouble();
        this.Link = in.readString();
        this.Order = in.readInt();
        // The target is read last because writeToParcel writes it last; moving either call on its
        // own would shift every later read.
        this.TargetInfo = in.readParcelable(LayoutTargetInfo.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.DisplayDef);
        dest.writeParcelable(this.PicturePath, flags);
        dest.writeInt(this.PicHeight);
        dest.writeDouble(this.Price);
        dest.writeString(this.Link);
        dest.writeInt(this.Order);
        dest.writeParcelable(this.TargetInfo, flags);
    }

    /**
     * Where the item's picture is; FullUrl has no scheme.
     */
    public static final class LayoutPicturePath implements Parcelable {
        /**
         * This is the only field, so the Parcel form of this class is a single string.
         */
        public String FullUrl;
        public static final Creator<LayoutPicturePath> CREATOR = new Creator<LayoutPicturePath>() {
            public final LayoutPicturePath createFromParcel(Parcel in) {
                return new LayoutPicturePath(in);
            }

            public final LayoutPicturePath[] newArray(int size) {
                return new LayoutPicturePath[size];
            }
        };

        public LayoutPicturePath() {
        }

        private LayoutPicturePath(Parcel in) {
            this.FullUrl = in.readString();
        }

        public final int describeContents() {
            return 0;
        }

        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FullUrl);
        }
    }
}
