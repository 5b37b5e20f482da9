/*
 * Wraps the video detail answer: a return code, a message and the video data. It goes through a
 * Parcel as ReturnCode, then Message, then Data as a nested Parcelable. The constructor must read
 * in that same order, since values are matched by position alone.
 */
package com.torlanix.data.model.infomodule.videodetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video detail response.
 */
public class InfomoduleGetVideoDetailModel implements Parcelable {
    public String ReturnCode;
    public String Message;
    /**
     * Null when the answer held no video. writeParcelable stores a null marker, so readParcelable
     * returns null.
     */
    public InfomoduleGetVideoDetailDataModel Data;

    public static final Parcelable.Creator<InfomoduleGetVideoDetailModel> CREATOR = new Parcelable.Creator<InfomoduleGetVideoDetailModel>() {
        @Override
        public final InfomoduleGetVideoDetailModel createFromParcel(Parcel source) {
            return new InfomoduleGetVideoDetailModel(source);
        }

        @Override
        public final InfomoduleGetVideoDetailModel[] newArray(int size) {
            return new InfomoduleGetVideoDetailModel[size];
        }
    };

    public InfomoduleGetVideoDetailModel() {
    }

    protected InfomoduleGetVideoDetailModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // readParcelable calls the CREATOR of the class whose name was stored. The class loader
        // lets it find the video data class.
        Data = in.readParcelable(InfomoduleGetVideoDetailDataModel.class.getClassLoader());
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
        // Stores the class name and the video fields, which the constructor needs to rebuild Data.
        dest.writeParcelable(Data, flags);
    }
}
