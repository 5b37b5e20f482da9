/*
 * Carries the publishing shop, an int id and a name, through a Parcel. The detail base writes it
 * with writeParcelable and reads it back with readParcelable. The constructor and writeToParcel
 * must keep the same order: Id first, then Name.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop that published an article, album or video.
 */
public class InfomoduleCommonDetailDataShopModel implements Parcelable {
    public int Id;
    public String Name;

    /**
     * readParcelable in the detail base finds this field by reflection, after reading the class
     * name that writeParcelable stored.
     */
    public static final Parcelable.Creator<InfomoduleCommonDetailDataShopModel> CREATOR = new Parcelable.Creator<InfomoduleCommonDetailDataShopModel>() {
        @Override
        public final InfomoduleCommonDetailDataShopModel createFromParcel(Parcel source) {
            return new InfomoduleCommonDetailDataShopModel(source);
        }

        @Override
        public final InfomoduleCommonDetailDataShopModel[] newArray(int size) {
            return new InfomoduleCommonDetailDataShopModel[size];
        }
    };

    public InfomoduleCommonDetailDataShopModel() {
    }

    /**
     * Reads Id with readInt before Name, the order in which writeToParcel writes them.
     */
    protected InfomoduleCommonDetailDataShopModel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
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
        dest.writeInt(Id);
        dest.writeString(Name);
    }
}
