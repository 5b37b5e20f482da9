/*
 * Wraps the album list answer: a return code, a message and the list data. It travels through a
 * Parcel with ReturnCode and Message first, then Data as a nested Parcelable. Changing that order
 * on one side only would make every field after the change read the wrong value.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The album list response.
 */
public class InfomoduleGetAlbumListModel implements Parcelable {
    public String ReturnCode;
    public String Message;
    /**
     * Null when the answer had no data. writeParcelable stores a null marker, and readParcelable
     * gives null back.
     */
    public InfomoduleGetAlbumListDataModel Data;

    public static final Parcelable.Creator<InfomoduleGetAlbumListModel> CREATOR = new Parcelable.Creator<InfomoduleGetAlbumListModel>() {
        @Override
        public final InfomoduleGetAlbumListModel createFromParcel(Parcel source) {
            return new InfomoduleGetAlbumListModel(source);
        }

        @Override
        public final InfomoduleGetAlbumListModel[] newArray(int size) {
            return new InfomoduleGetAlbumListModel[size];
        }
    };

    public InfomoduleGetAlbumListModel() {
    }

    protected InfomoduleGetAlbumListModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // The class loader lets readParcelable find the album list data class from the class name
        // that writeParcelable stored.
        Data = in.readParcelable(InfomoduleGetAlbumListDataModel.class.getClassLoader());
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
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        // Writes the class name and then the list, which the constructor reads back with
        // readParcelable.
        dest.writeParcelable(Data, flags);
    }
}
