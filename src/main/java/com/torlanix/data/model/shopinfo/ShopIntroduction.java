/*
 * Wraps one ShopIntroduceEntity, read from the JSON key of that name, and parcels it as a nested
 * Parcelable.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The Shop/GetShopIntroduction reply.
 */
public class ShopIntroduction implements Parcelable {

    /**
     * The JSON key is ShopIntroduceEntity while the field is ShopIntroduceEntity_2, so
     * SerializedName maps between them.
     */
    @SerializedName("ShopIntroduceEntity")
    public ShopIntroduceEntity ShopIntroduceEntity_2;

    public ShopIntroduction() {
    }

    protected ShopIntroduction(Parcel in) {
        // readParcelable needs the entity's class loader to find its CREATOR. writeParcelable
        // records the class name too, and a null entity reads back as null.
        this.ShopIntroduceEntity_2 = in.readParcelable(ShopIntroduceEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ShopIntroduceEntity_2, flags);
    }

    public static final Creator<ShopIntroduction> CREATOR = new Creator<ShopIntroduction>() {
        @Override
        public ShopIntroduction createFromParcel(Parcel source) {
            return new ShopIntroduction(source);
        }

        @Override
        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };
}
