/*
 * Holds a video list reply as a return code, a message and a nested data object, and flattens it
 * into a Parcel so it can travel in an Intent or Bundle. The Parcel constructor reads the two
 * strings and then the nested object in the same order that writeToParcel writes them, so adding a
 * field means changing both in step.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video list response.
 */
public class InfomoduleGetVideoListModel implements Parcelable {
    public String ReturnCode;
    public String Message;
    public InfomoduleGetVideoListDataModel Data;

    public static final Parcelable.Creator<InfomoduleGetVideoListModel> CREATOR = new Parcelable.Creator<InfomoduleGetVideoListModel>() {
        @Override
        public final InfomoduleGetVideoListModel createFromParcel(Parcel source) {
            return new InfomoduleGetVideoListModel(source);
        }

        @Override
        public final InfomoduleGetVideoListModel[] newArray(int size) {
            return new InfomoduleGetVideoListModel[size];
        }
    };

    public InfomoduleGetVideoListModel() {
    }

    protected InfomoduleGetVideoListModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // The nested class's loader lets readParcelable find that type's CREATOR; a null Data that
        // was written out comes back as null.
        Data = in.readParcelable(InfomoduleGetVideoListDataModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        dest.writeParcelable(Data, flags);
    }
}
