package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What the article, album and video details share: their title, shop and listed products.
 * The subclasses add their own fields and carry these through the Parcel first.
 */
public abstract class InfomoduleCommonDetailDataModel implements Parcelable {
    public String Uuid;
    public String Title;
    public String Subtitle;
    public String PublishedDate;
    public InfomoduleCommonDetailDataShopModel Shop;
    public ArrayList<InfomoduleCommonDetailDataItemListModel> ItemList;

    protected InfomoduleCommonDetailDataModel() {
    }

    /**
     * Subclasses call this first, so these six fields always lead the Parcel; adding one here
     * shifts every subclass field.
     */
    protected InfomoduleCommonDetailDataModel(Parcel in) {
        Uuid = in.readString();
        Title = in.readString();
        Subtitle = in.readString();
        PublishedDate = in.readString();
        // Shop and ItemList may be null; writeParcelable and writeTypedList mark a null, and these
        // reads return null for it.
        Shop = in.readParcelable(InfomoduleCommonDetailDataShopModel.class.getClassLoader());
        ItemList = in.createTypedArrayList(InfomoduleCommonDetailDataItemListModel.CREATOR);
    }

    /**
     * Shared by all the subclasses, which add no file descriptors.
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
        dest.writeString(Uuid);
        dest.writeString(Title);
        dest.writeString(Subtitle);
        dest.writeString(PublishedDate);
        dest.writeParcelable(Shop, flags);
        dest.writeTypedList(ItemList);
    }
}
