/*
 * Carries one product between components through a Parcel as an int id, two strings and a double
 * price. The read order in the Parcel constructor must match the write order in writeToParcel
 * exactly, because Parcel values are read by position. The no-argument constructor is for code
 * that sets the public fields itself.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product listed under an article, album or video.
 */
public class InfomoduleCommonDetailDataItemListModel implements Parcelable {
    public int SalePageId;
    public String Title;
    public String PicUrl;
    /**
     * A double, so it travels through writeDouble and readDouble; a price such as 199.5 keeps its
     * fraction.
     */
    public double Price;

    /**
     * The shared detail base passes this to createTypedArrayList to rebuild its ItemList, one
     * element at a time.
     */
    public static final Parcelable.Creator<InfomoduleCommonDetailDataItemListModel> CREATOR = new Parcelable.Creator<InfomoduleCommonDetailDataItemListModel>() {
        @Override
        public final InfomoduleCommonDetailDataItemListModel createFromParcel(Parcel source) {
            return new InfomoduleCommonDetailDataItemListModel(source);
        }

        @Override
        public final InfomoduleCommonDetailDataItemListModel[] newArray(int size) {
            return new InfomoduleCommonDetailDataItemListModel[size];
        }
    };

    public InfomoduleCommonDetailDataItemListModel() {
    }

    /**
     * Reads SalePageId, Title, PicUrl and then Price. Reading Price anywhere but last would take
     * bytes that belong to another field.
     */
    protected InfomoduleCommonDetailDataItemListModel(Parcel in) {
        SalePageId = in.readInt();
        Title = in.readString();
        PicUrl = in.readString();
        Price = in.readDouble();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags stay 0.
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SalePageId);
        dest.writeString(Title);
        dest.writeString(PicUrl);
        dest.writeDouble(Price);
    }
}
