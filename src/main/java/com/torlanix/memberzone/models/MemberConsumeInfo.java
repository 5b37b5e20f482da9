/*
 * Holds one member spending row as six public fields and carries it between Android components as
 * a Parcelable. A Parcel is read back in the order it was written, so writeToParcel and the Parcel
 * constructor must list the fields in the same order. CREATOR is what the framework calls to
 * rebuild single objects and arrays.
 */
package com.torlanix.memberzone.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the member spending record: a label, a value and the kind of row.
 */
public class MemberConsumeInfo implements Parcelable {
    public String title;
    public String value;
    public String remark;
    public String type;
    public String category;
    public boolean locationVip;

    /**
     * The Parcelable contract requires this creator. newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<MemberConsumeInfo> CREATOR = new Parcelable.Creator<MemberConsumeInfo>() {
        @Override
        public final MemberConsumeInfo createFromParcel(Parcel source) {
            return new MemberConsumeInfo(source);
        }

        @Override
        public final MemberConsumeInfo[] newArray(int size) {
            return new MemberConsumeInfo[size];
        }
    };

    public MemberConsumeInfo() {
    }

    protected MemberConsumeInfo(Parcel in) {
        title = in.readString();
        value = in.readString();
        remark = in.readString();
        type = in.readString();
        category = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Reading back, any nonzero
        // byte counts as true.
        locationVip = in.readByte() != 0;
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
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(remark);
        dest.writeString(type);
        dest.writeString(category);
        dest.writeByte(locationVip ? (byte) 1 : (byte) 0);
    }
}
