/*
 * Carries a layout template's ID, picture heights and count through Android Parcels, writing and
 * reading them in the same order.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutTemplateDataShort implements Parcelable {
    public String ID;
    public int[] PicHeight;
    public int Count;
    public static final Creator<LayoutTemplateDataShort> CREATOR = new Creator<LayoutTemplateDataShort>() {
        public final LayoutTemplateDataShort createFromParcel(Parcel in) {
            return new LayoutTemplateDataShort(in);
        }

        public final LayoutTemplateDataShort[] newArray(int size) {
            return new LayoutTemplateDataShort[size];
        }
    };

    public LayoutTemplateDataShort() {
    }

    private LayoutTemplateDataShort(Parcel in) {
        this.ID = in.readString();
        // createIntArray reads the length that writeIntArray wrote before the values, then builds
        // a new array of that size.
        this.PicHeight = in.createIntArray();
        this.Count = in.readInt();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeIntArray(this.PicHeight);
        dest.writeInt(this.Count);
    }
}
