package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The VIP member benefits response; Data holds the benefits text.
 */
public class VipMemberBenefitsModel implements Parcelable {
    public String ReturnCode;
    public String Data;

    public static final Parcelable.Creator<VipMemberBenefitsModel> CREATOR = new Parcelable.Creator<VipMemberBenefitsModel>() {
        @Override
        public final VipMemberBenefitsModel createFromParcel(Parcel source) {
            return new VipMemberBenefitsModel(source);
        }

        @Override
        public final VipMemberBenefitsModel[] newArray(int size) {
            return new VipMemberBenefitsModel[size];
        }
    };

    public VipMemberBenefitsModel() {
    }

    /**
     * Reads ReturnCode then Data, the order writeToParcel writes them; both are strings, so
     * swapping one side swaps the values silently. A null benefits text stays null.
     */
    protected VipMemberBenefitsModel(Parcel in) {
        ReturnCode = in.readString();
        Data = in.readString();
    }

    /**
     * Zero: no file descriptors are held.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Data);
    }
}
