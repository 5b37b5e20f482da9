/*
 * Adds an article's picture address and introduction text to the shared detail fields. The base
 * class handles its six fields first in both directions. This class then writes and reads ImageUrl
 * and then Introduction, so the two super calls must stay ahead of them.
 */
package com.torlanix.data.model.infomodule.articledetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;

/**
 * An article: its picture and text.
 */
public class InfomoduleGetArticleDetailDataModel extends InfomoduleCommonDetailDataModel {
    public String ImageUrl;
    public String Introduction;

    /**
     * The article detail response finds this CREATOR through readParcelable, using the class name
     * stored by writeParcelable.
     */
    public static final Parcelable.Creator<InfomoduleGetArticleDetailDataModel> CREATOR = new Parcelable.Creator<InfomoduleGetArticleDetailDataModel>() {
        @Override
        public final InfomoduleGetArticleDetailDataModel createFromParcel(Parcel source) {
            return new InfomoduleGetArticleDetailDataModel(source);
        }

        @Override
        public final InfomoduleGetArticleDetailDataModel[] newArray(int size) {
            return new InfomoduleGetArticleDetailDataModel[size];
        }
    };

    /**
     * Leaves every field, including the inherited ones, at its default for code that fills them
     * directly.
     */
    public InfomoduleGetArticleDetailDataModel() {
    }

    protected InfomoduleGetArticleDetailDataModel(Parcel in) {
        // Must run first, because the base fields sit ahead of the article fields in the Parcel.
        super(in);
        ImageUrl = in.readString();
        Introduction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the shared fields ahead of ImageUrl and Introduction, the order the Parcel
        // constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeString(ImageUrl);
        dest.writeString(Introduction);
    }
}
