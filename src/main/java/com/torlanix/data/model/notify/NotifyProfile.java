package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One kind of push notice and whether the user receives it.
 */
public class NotifyProfile implements Parcelable {
    public String type;
    public boolean switchValue;

    public static final Parcelable.Creator<NotifyProfile> CREATOR = new Parcelable.Creator<NotifyProfile>() {
        @Override
        public final NotifyProfile createFromParcel(Parcel source) {
            return new NotifyProfile(source);
        }

        @Override
        public final NotifyProfile[] newArray(int size) {
            return new NotifyProfile[size];
        }
    };

    public NotifyProfile() {
    }

    protected NotifyProfile(Parcel in) {
        // Reads in the order writeToParcel writes; reordering either side shifts every later
        // field.
        type = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        switchValue = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte(switchValue ? (byte) 1 : (byte) 0);
    }
}
