package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a layout template item opens: the target type, its id and a property string whose
 * characters carry the list mode and sort order.
 */
public final class LayoutTargetInfo implements Parcelable {
    public String TargetType;
    public String TargetId;
    public String TargetProperty;
    public static final Creator<LayoutTargetInfo> CREATOR = new Creator<LayoutTargetInfo>() {
        public final LayoutTargetInfo createFromParcel(Parcel in) {
            return new LayoutTargetInfo(in);
        }

        public final LayoutTargetInfo[] newArray(int size) {
            return new LayoutTargetInfo[size];
        }
    };

    public LayoutTargetInfo() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. All are strings, so a
     * changed order swaps values without any error; null fields come back as null.
     */
    private LayoutTargetInfo(Parcel in) {
        this.TargetType = in.readString();
        this.TargetId = in.readString();
        this.TargetProperty = in.readString();
    }

    /**
     * Zero: the object holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TargetType);
        dest.writeString(this.TargetId);
        dest.writeString(this.TargetProperty);
    }
}
