/*
 * Carries one list entry between Android components through a Parcel. The Parcel constructor and
 * writeToParcel must handle the five fields in the same order, the int Id first and then the four
 * strings, because Parcel values carry no names. The public no-argument constructor leaves every
 * field at its default for code that fills the fields directly.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an article or album list.
 */
public class InfomoduleCommonDataListitemModel implements Parcelable {
    public int Id;
    public String Title;
    public String Subtitle;
    public String Type;
    public String ImageUrl;

    /**
     * The album and article list data models pass this to createTypedArrayList to rebuild each
     * entry of their List.
     */
    public static final Parcelable.Creator<InfomoduleCommonDataListitemModel> CREATOR = new Parcelable.Creator<InfomoduleCommonDataListitemModel>() {
        @Override
        public final InfomoduleCommonDataListitemModel createFromParcel(Parcel source) {
            return new InfomoduleCommonDataListitemModel(source);
        }

        @Override
        public final InfomoduleCommonDataListitemModel[] newArray(int size) {
            return new InfomoduleCommonDataListitemModel[size];
        }
    };

    public InfomoduleCommonDataListitemModel() {
    }

    /**
     * Reads Id, Title, Subtitle, Type and ImageUrl in that order. A new field must go at the same
     * position here and in writeToParcel, or every later value shifts into the wrong field.
     */
    protected InfomoduleCommonDataListitemModel(Parcel in) {
        Id = in.readInt();
        Title = in.readString();
        Subtitle = in.readString();
        Type = in.readString();
        ImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id goes first because the constructor reads it with readInt before any string.
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(Subtitle);
        dest.writeString(Type);
        dest.writeString(ImageUrl);
    }
}
