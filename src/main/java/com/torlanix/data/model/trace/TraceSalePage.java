/*
 * Holds one traced sale page and parcels it field by field. SalePageId and both prices are
 * primitives, so a missing value reads as zero rather than null; the three strings go through
 * writeString, which keeps nulls. The Parcel constructor reads in the exact write order: id,
 * title, shop name, picture URL, price, suggested price.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sale page on the member's trace (wish) list.
 */
public class TraceSalePage implements Parcelable {
    public int SalePageId;
    public String Title;
    public String ShopName;
    public String PicUrl;
    public double Price;
    public double SuggestPrice;

    public TraceSalePage() {
    }

    protected TraceSalePage(Parcel in) {
        this.SalePageId = in.readInt();
        this.Title = in.readString();
        this.ShopName = in.readString();
        this.PicUrl = in.readString();
        // Both prices are doubles, so reading them in swapped order would pass silently with the
        // two values exchanged.
        this.Price = in.readDouble();
        this.SuggestPrice = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SalePageId);
        dest.writeString(this.Title);
        dest.writeString(this.ShopName);
        dest.writeString(this.PicUrl);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.SuggestPrice);
    }

    public static final Creator<TraceSalePage> CREATOR = new Creator<TraceSalePage>() {
        @Override
        public TraceSalePage createFromParcel(Parcel source) {
            return new TraceSalePage(source);
        }

        @Override
        public TraceSalePage[] newArray(int size) {
            return new TraceSalePage[size];
        }
    };
}
