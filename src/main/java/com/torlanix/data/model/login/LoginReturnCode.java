package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer of the member login and register APIs: a return code such as "API3081", a message and
 * a value that some codes carry.
 */
public class LoginReturnCode implements Parcelable {
    public String ReturnCode;
    public String Message;
    /**
     * May be null; only some return codes carry a value.
     */
    public String Data;

    public static final Parcelable.Creator<LoginReturnCode> CREATOR = new Parcelable.Creator<LoginReturnCode>() {
        @Override
        public final LoginReturnCode createFromParcel(Parcel source) {
            return new LoginReturnCode(source);
        }

        @Override
        public final LoginReturnCode[] newArray(int size) {
            return new LoginReturnCode[size];
        }
    };

    public LoginReturnCode() {
    }

    /**
     * Reads ReturnCode, Message and Data in the write order; all three are strings, so a mismatch
     * swaps them silently, and nulls survive the round trip.
     */
    protected LoginReturnCode(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        Data = in.readString();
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
        dest.writeString(Data);
    }
}
