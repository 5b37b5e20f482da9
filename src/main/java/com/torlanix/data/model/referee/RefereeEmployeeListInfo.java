package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store employee that can be named as the referee; Id 0 stands for no choice.
 */
public class RefereeEmployeeListInfo implements Parcelable {
    public int Id;
    public String FullName;

    public static final Parcelable.Creator<RefereeEmployeeListInfo> CREATOR = new Parcelable.Creator<RefereeEmployeeListInfo>() {
        @Override
        public final RefereeEmployeeListInfo createFromParcel(Parcel source) {
            return new RefereeEmployeeListInfo(source);
        }

        @Override
        public final RefereeEmployeeListInfo[] newArray(int size) {
            return new RefereeEmployeeListInfo[size];
        }
    };

    /**
     * Id stays 0, the no-choice value, so this builds an entry that carries only a label.
     */
    public RefereeEmployeeListInfo(String FullName) {
        this.FullName = FullName;
    }

    /**
     * Reads Id and then FullName, matching writeToParcel. An entry built from a name alone parcels
     * with Id 0.
     */
    protected RefereeEmployeeListInfo(Parcel in) {
        Id = in.readInt();
        FullName = in.readString();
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
        dest.writeInt(Id);
        dest.writeString(FullName);
    }
}
