/*
 * Carries an encrypted payload through Android Parcels as three strings.
 */
package com.torlanix.data.aes;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CipherDataCreator;

/**
 * This holds the encrypted text together with the time stamp and signature sent beside it.
 */
public class CipherData implements Parcelable {
    public String timeStamp;
    public String cipherText;
    public String signature;
    public static final Creator<CipherData> CREATOR = new CipherDataCreator();

    public CipherData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: cipherText, timeStamp, signature.
     * That order differs from the declaration order, and both sides must stay matched.
     */
    public CipherData(Parcel in) {
        this.cipherText = in.readString();
        this.timeStamp = in.readString();
        this.signature = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cipherText);
        dest.writeString(this.timeStamp);
        dest.writeString(this.signature);
    }
}
