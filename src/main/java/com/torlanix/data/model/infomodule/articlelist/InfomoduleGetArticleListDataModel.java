/*
 * Holds the articles of a list answer and moves them through a Parcel as one typed list of
 * InfomoduleCommonDataListitemModel entries. It shares that entry type with the album list.
 */
package com.torlanix.data.model.infomodule.articlelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfomoduleCommonDataListitemModel;

import java.util.ArrayList;

/**
 * The articles of an article list.
 */
public class InfomoduleGetArticleListDataModel implements Parcelable {
    /**
     * May be null. writeTypedList writes a null marker for it, and createTypedArrayList returns
     * null, not an empty list.
     */
    public ArrayList<InfomoduleCommonDataListitemModel> List;

    public static final Parcelable.Creator<InfomoduleGetArticleListDataModel> CREATOR = new Parcelable.Creator<InfomoduleGetArticleListDataModel>() {
        @Override
        public final InfomoduleGetArticleListDataModel createFromParcel(Parcel source) {
            return new InfomoduleGetArticleListDataModel(source);
        }

        @Override
        public final InfomoduleGetArticleListDataModel[] newArray(int size) {
            return new InfomoduleGetArticleListDataModel[size];
        }
    };

    public InfomoduleGetArticleListDataModel() {
    }

    protected InfomoduleGetArticleListDataModel(Parcel in) {
        // Rebuilds each element with the entry class's CREATOR. No class names are stored per
        // element, so all of them come back as that type.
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
        // Writes the count, then each entry's fields. A list of three entries reads back as three
        // entries in the same order.
        dest.writeTypedList(List);
    }
}
