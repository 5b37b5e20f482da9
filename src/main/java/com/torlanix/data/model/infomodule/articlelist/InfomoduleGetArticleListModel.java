/*
 * Wraps the article list answer: a return code, a message and the list data. It crosses a Parcel
 * with the two strings first and then Data as a nested Parcelable. Keeping that order in both the
 * constructor and writeToParcel is what lets each field land where it was written.
 */
package com.torlanix.data.model.infomodule.articlelist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The article list response.
 */
public class InfomoduleGetArticleListModel implements Parcelable {
    public String ReturnCode;
    public String Message;
    /**
     * Null when the answer had no data. writeParcelable writes a null marker, and readParcelable
     * returns null for it.
     */
    public InfomoduleGetArticleListDataModel Data;

    public static final Parcelable.Creator<InfomoduleGetArticleListModel> CREATOR = new Parcelable.Creator<InfomoduleGetArticleListModel>() {
        @Override
        public final InfomoduleGetArticleListModel createFromParcel(Parcel source) {
            return new InfomoduleGetArticleListModel(source);
        }

        @Override
        public final InfomoduleGetArticleListModel[] newArray(int size) {
            return new InfomoduleGetArticleListModel[size];
        }
    };

    public InfomoduleGetArticleListModel() {
    }

    protected InfomoduleGetArticleListModel(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // The class loader lets readParcelable find the article list data class from the class
        // name stored with it.
        Data = in.readParcelable(InfomoduleGetArticleListDataModel.class.getClassLoader());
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
        // Stores the class name followed by the list, which the constructor reads with
        // readParcelable.
        dest.writeParcelable(Data, flags);
    }
}
