package com.torlanix.data.model.apiresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plain web API reply: a code such as "API0001", a string payload and a message for the user.
 * Log-in and push registration replies also carry the uAUTH cookie value.
 */
public class ReturnCode implements Parcelable {
    public String ReturnCode;
    public String Data;
    public String Message;
    public String uAUTH;

    public ReturnCode() {
    }

    /**
     * Reads the four strings in write order. uAUTH comes back null when none was written.
     */
    protected ReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readString();
        this.Message = in.readString();
        this.uAUTH = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null in any field survives the round trip, since writeString accepts null.
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Data);
        dest.writeString(this.Message);
        dest.writeString(this.uAUTH);
    }

    public static final Creator<ReturnCode> CREATOR = new Creator<ReturnCode>() {
        @Override
        public ReturnCode createFromParcel(Parcel source) {
            return new ReturnCode(source);
        }

        @Override
        public ReturnCode[] newArray(int size) {
            return new ReturnCode[size];
        }
    };
}
