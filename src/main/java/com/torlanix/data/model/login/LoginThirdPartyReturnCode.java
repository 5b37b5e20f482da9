/*
 * Maps a return code, a message and a data string from the third-party register status JSON onto
 * private fields. It offers read-only getters and carries the three strings through a Parcel in a
 * fixed order.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the third-party member register status APIs.
 */
public class LoginThirdPartyReturnCode implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Message")
    private String mMessage;

    /**
     * Data is held as a plain string, so a JSON object under that key would not fit this field.
     */
    @Expose
    @SerializedName("Data")
    private String mData;

    public static final Parcelable.Creator<LoginThirdPartyReturnCode> CREATOR = new Parcelable.Creator<LoginThirdPartyReturnCode>() {
        @Override
        public final LoginThirdPartyReturnCode createFromParcel(Parcel source) {
            return new LoginThirdPartyReturnCode(source);
        }

        @Override
        public final LoginThirdPartyReturnCode[] newArray(int size) {
            return new LoginThirdPartyReturnCode[size];
        }
    };

    public LoginThirdPartyReturnCode() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getData() {
        return mData;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; because all three are
     * strings, a mismatch would not fail but would put the values in the wrong fields.
     */
    protected LoginThirdPartyReturnCode(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        mData = in.readString();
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
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        dest.writeString(mData);
    }
}
