/*
 * Wraps the album detail answer: a return code, a message and the album data. It moves through a
 * Parcel with the two strings first, then the data as a nested Parcelable. The no-argument
 * constructor is for code that fills the public fields.
 */
package com.torlanix.data.model.infomodule.albumdetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The album detail response.
 */
public class InfomoduleGetAlbumDetailModel implements Parcelable {
    public String ReturnCode;
    public String Message;
    /**
     * Null when the answer carried no album. writeParcelable writes a null marker, and
     * readParcelable then returns null.
     */
    public InfomoduleGetAlbumDetailDataModel Data;

    public static final Parcelable.Creator<InfomoduleGetAlbumDetailModel> CREATOR = new Parcelable.Creator<InfomoduleGetAlbumDetailModel>() {
        @Override
        public final InfomoduleGetAlbumDetailModel createFromParcel(Parcel source) {
            return new InfomoduleGetAlbumDetailModel(source);
        }

        @Override
        public final InfomoduleGetAlbumDetailModel[] newArray(int size) {
            return new InfomoduleGetAlbumDetailModel[size];
        }
    };

    public InfomoduleGetAlbumDetailModel() {
    }

    protected InfomoduleGetAlbumDetailModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // readParcelable reads back the class name that writeParcelable stored and calls that
        // class's CREATOR. The class loader passed here lets it find the album data class.
        Data = in.readParcelable(InfomoduleGetAlbumDetailDataModel.class.getClassLoader());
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
        // Stores the class name together with the album fields, which the constructor needs in
        // order to rebuild Data.
        dest.writeParcelable(Data, flags);
    }
}
