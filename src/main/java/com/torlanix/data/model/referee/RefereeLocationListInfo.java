/*
 * Carries a store's numeric id and name between Android components as a Parcelable. writeToParcel
 * puts Id and then Name into a Parcel, and CREATOR rebuilds an instance through the protected
 * Parcel constructor, which reads them back in that same order.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store that a referee can belong to.
 */
public class RefereeLocationListInfo implements Parcelable {
    public int Id;
    public String Name;

    public static final Parcelable.Creator<RefereeLocationListInfo> CREATOR = new Parcelable.Creator<RefereeLocationListInfo>() {
        @Override
        public final RefereeLocationListInfo createFromParcel(Parcel source) {
            return new RefereeLocationListInfo(source);
        }

        @Override
        public final RefereeLocationListInfo[] newArray(int size) {
            return new RefereeLocationListInfo[size];
        }
    };

    /**
     * Declaring this removes the implicit no-argument constructor, so outside the package and its
     * subclasses, instances come only from CREATOR.
     */
    protected RefereeLocationListInfo(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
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
        dest.writeString(Name);
    }
}
