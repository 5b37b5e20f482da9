/*
 * Adds the album's picture list and background colour to the shared detail fields. The base class
 * writes its fields first and reads them first, and this class then appends its own two fields.
 * Both directions must call super before touching GalleryList and BackgroundColor, or the
 * positions no longer line up.
 */
package com.torlanix.data.model.infomodule.albumdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;

import java.util.ArrayList;

/**
 * An album: its picture URLs and background colour.
 */
public class InfomoduleGetAlbumDetailDataModel extends InfomoduleCommonDetailDataModel {
    /**
     * A list of strings, so it travels through writeStringList and createStringArrayList; a null
     * list comes back as null.
     */
    public ArrayList<String> GalleryList;
    public String BackgroundColor;

    /**
     * The album detail response reads this class through readParcelable, which uses the CREATOR of
     * the class whose name was written. The abstract base has none of its own.
     */
    public static final Parcelable.Creator<InfomoduleGetAlbumDetailDataModel> CREATOR = new Parcelable.Creator<InfomoduleGetAlbumDetailDataModel>() {
        @Override
        public final InfomoduleGetAlbumDetailDataModel createFromParcel(Parcel source) {
            return new InfomoduleGetAlbumDetailDataModel(source);
        }

        @Override
        public final InfomoduleGetAlbumDetailDataModel[] newArray(int size) {
            return new InfomoduleGetAlbumDetailDataModel[size];
        }
    };

    public InfomoduleGetAlbumDetailDataModel() {
    }

    protected InfomoduleGetAlbumDetailDataModel(Parcel in) {
        // The base fields come first because the base writeToParcel writes them before the album
        // fields.
        super(in);
        GalleryList = in.createStringArrayList();
        BackgroundColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the shared fields before GalleryList and BackgroundColor, matching the order the
        // Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeStringList(GalleryList);
        dest.writeString(BackgroundColor);
    }
}
