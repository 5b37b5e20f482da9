/*
 * Holds the videos of a list answer and passes them through a Parcel as one typed list of
 * InfomoduleGetVideoListDataListitemModel entries. Each entry writes and reads its own fields.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The videos of a video list.
 */
public class InfomoduleGetVideoListDataModel implements Parcelable {
    /**
     * May be null. writeTypedList then writes a null marker, and createTypedArrayList returns null
     * rather than an empty list.
     */
    public ArrayList<InfomoduleGetVideoListDataListitemModel> List;

    public static final Parcelable.Creator<InfomoduleGetVideoListDataModel> CREATOR = new Parcelable.Creator<InfomoduleGetVideoListDataModel>() {
        @Override
        public final InfomoduleGetVideoListDataModel createFromParcel(Parcel source) {
            return new InfomoduleGetVideoListDataModel(source);
        }

        @Override
        public final InfomoduleGetVideoListDataModel[] newArray(int size) {
            return new InfomoduleGetVideoListDataModel[size];
        }
    };

    public InfomoduleGetVideoListDataModel() {
    }

    protected InfomoduleGetVideoListDataModel(Parcel in) {
        // Uses the entry class's CREATOR for every element. No class names are stored per element,
        // so all of them come back as that one type.
        List = in.createTypedArrayList(InfomoduleGetVideoListDataListitemModel.CREATOR);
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
        // Writes the element count, then each entry. An empty list reads back empty.
        dest.writeTypedList(List);
    }
}
