/*
 * Holds the return code and message of one reply as public fields, and makes them Parcelable by
 * writing and reading the two strings in a fixed order. With no annotations, Gson's default naming
 * maps the JSON keys "ReturnCode" and "Message" to these fields by name.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to taking the activation gift.
 */
public class VipTakenActivationGiftData implements Parcelable {
    public String ReturnCode;
    public String Message;

    public static final Parcelable.Creator<VipTakenActivationGiftData> CREATOR = new Parcelable.Creator<VipTakenActivationGiftData>() {
        @Override
        public final VipTakenActivationGiftData createFromParcel(Parcel source) {
            return new VipTakenActivationGiftData(source);
        }

        @Override
        public final VipTakenActivationGiftData[] newArray(int size) {
            return new VipTakenActivationGiftData[size];
        }
    };

    public VipTakenActivationGiftData() {
    }

    /**
     * Reads ReturnCode before Message to match writeToParcel; either may be null.
     */
    protected VipTakenActivationGiftData(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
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
        dest.writeString(ReturnCode);
        dest.writeString(Message);
    }
}
