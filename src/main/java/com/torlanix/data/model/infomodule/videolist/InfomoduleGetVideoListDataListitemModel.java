/*
 * Carries one video list entry through a Parcel. It is like the article and album list entry,
 * except that it holds a clip link where that one holds an image address. The constructor and
 * writeToParcel must handle the int Id first and then the four strings in the same order. The
 * no-argument constructor leaves every field at its default for code that fills them directly.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a video list.
 */
public class InfomoduleGetVideoListDataListitemModel implements Parcelable {
    public int Id;
    public String Title;
    public String Subtitle;
    public String Type;
    public String ClipLink;

    /**
     * The video list data model passes this to createTypedArrayList to rebuild each entry of its
     * List.
     */
    public static final Parcelable.Creator<InfomoduleGetVideoListDataListitemModel> CREATOR = new Parcelable.Creator<InfomoduleGetVideoListDataListitemModel>() {
        @Override
        public final InfomoduleGetVideoListDataListitemModel createFromParcel(Parcel source) {
            return new InfomoduleGetVideoListDataListitemModel(source);
        }

        @Override
        public final InfomoduleGetVideoListDataListitemModel[] newArray(int size) {
            return new InfomoduleGetVideoListDataListitemModel[size];
        }
    };

    public InfomoduleGetVideoListDataListitemModel() {
    }

    /**
     * Reads Id, Title, Subtitle, Type and ClipLink in that order. A field added or moved here must
     * change the same way in writeToParcel, or the later values shift into the wrong fields.
     */
    protected InfomoduleGetVideoListDataListitemModel(Parcel in) {
        Id = in.readInt();
        Title = in.readString();
        Subtitle = in.readString();
        Type = in.readString();
        ClipLink = in.readString();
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
        // Id goes first because the constructor reads it with readInt before any string.
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(Subtitle);
        dest.writeString(Type);
        dest.writeString(ClipLink);
    }
}
