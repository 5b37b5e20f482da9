/*
 * Wraps the article detail answer: a return code, a message and the article data. It passes
 * through a Parcel as two strings and then a nested Parcelable. The constructor reads in exactly
 * the order writeToParcel writes, so a field added to one must be added to the other at the same
 * point.
 */
package com.torlanix.data.model.infomodule.articledetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The article detail response.
 */
public class InfomoduleGetArticleDetailModel implements Parcelable {
    public String ReturnCode;
    public String Message;
    /**
     * Null when the answer held no article. The null survives the Parcel because writeParcelable
     * writes a null marker.
     */
    public InfomoduleGetArticleDetailDataModel Data;

    public static final Parcelable.Creator<InfomoduleGetArticleDetailModel> CREATOR = new Parcelable.Creator<InfomoduleGetArticleDetailModel>() {
        @Override
        public final InfomoduleGetArticleDetailModel createFromParcel(Parcel source) {
            return new InfomoduleGetArticleDetailModel(source);
        }

        @Override
        public final InfomoduleGetArticleDetailModel[] newArray(int size) {
            return new InfomoduleGetArticleDetailModel[size];
        }
    };

    public InfomoduleGetArticleDetailModel() {
    }

    protected InfomoduleGetArticleDetailModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // readParcelable rebuilds Data through the CREATOR of the class whose name was stored. The
        // class loader lets it find the article data class.
        Data = in.readParcelable(InfomoduleGetArticleDetailDataModel.class.getClassLoader());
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
        // Stores the class name and the article fields, which the constructor needs to read Data
        // back.
        dest.writeParcelable(Data, flags);
    }
}
