/*
 * Adds a video's clip link and introduction text to the shared detail fields. The base class
 * writes and reads its six fields first. This class then handles ClipLink and then Introduction,
 * so both super calls must come before them.
 */
package com.torlanix.data.model.infomodule.videodetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;

/**
 * A video: its clip link and text.
 */
public class InfomoduleGetVideoDetailDataModel extends InfomoduleCommonDetailDataModel {
    public String ClipLink;
    public String Introduction;

    /**
     * The video detail response rebuilds this class through readParcelable, which looks up this
     * CREATOR by the stored class name.
     */
    public static final Parcelable.Creator<InfomoduleGetVideoDetailDataModel> CREATOR = new Parcelable.Creator<InfomoduleGetVideoDetailDataModel>() {
        @Override
        public final InfomoduleGetVideoDetailDataModel createFromParcel(Parcel source) {
            return new InfomoduleGetVideoDetailDataModel(source);
        }

        @Override
        public final InfomoduleGetVideoDetailDataModel[] newArray(int size) {
            return new InfomoduleGetVideoDetailDataModel[size];
        }
    };

    /**
     * Leaves all fields, inherited ones too, at their defaults for code that sets them directly.
     */
    public InfomoduleGetVideoDetailDataModel() {
    }

    protected InfomoduleGetVideoDetailDataModel(Parcel in) {
        // Must come first, because the base fields sit ahead of the video fields in the Parcel.
        super(in);
        ClipLink = in.readString();
        Introduction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the shared fields before ClipLink and Introduction, the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(ClipLink);
        dest.writeString(Introduction);
    }
}
