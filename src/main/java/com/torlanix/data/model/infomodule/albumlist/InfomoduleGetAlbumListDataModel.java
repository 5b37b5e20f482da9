/*
 * Holds the albums of a list answer and passes them through a Parcel as one typed list of
 * InfomoduleCommonDataListitemModel entries. Each entry is written and read by its own Parcelable
 * code.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfomoduleCommonDataListitemModel;

import java.util.ArrayList;

/**
 * The albums of an album list.
 */
public class InfomoduleGetAlbumListDataModel implements Parcelable {
    /**
     * May be null. writeTypedList then writes a null marker, and createTypedArrayList returns null
     * instead of an empty list.
     */
    public ArrayList<InfomoduleCommonDataListitemModel> List;

    public static final Parcelable.Creator<InfomoduleGetAlbumListDataModel> CREATOR = new Parcelable.Creator<InfomoduleGetAlbumListDataModel>() {
        @Override
        public final InfomoduleGetAlbumListDataModel createFromParcel(Parcel source) {
            return new InfomoduleGetAlbumListDataModel(source);
        }

        @Override
        public final InfomoduleGetAlbumListDataModel[] newArray(int size) {
            return new InfomoduleGetAlbumListDataModel[size];
        }
    };

    public InfomoduleGetAlbumListDataModel() {
    }

    protected InfomoduleGetAlbumListDataModel(Parcel in) {
        // Uses the entry class's CREATOR for each element. Only the elements' fields are written,
        // not their class names, so every element comes back as that one type.
        List = in.createTypedArrayList(InfomoduleCommonDataListitemModel.CREATOR);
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
        // Writes the element count, then each entry's fields in turn. An empty list reads back as
        // an empty list.
        dest.writeTypedList(List);
    }
}
