package com.torlanix.data.aes;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CipherDataCreator;

/**
 * This holds the encrypted text together with the key and iv it was made with.
 */
public class CipherData implements Parcelable {
    public String cipherText;
    public String key;
    public String iv;
    public static final Creator<CipherData> CREATOR = new CipherDataCreator();

    public CipherData() {
    }

    /**
     * The fields are read in the same order writeToParcel writes them. Reordering one side without
     * the other mixes up the values.
     */
    public CipherData(Parcel in) {
        this.cipherText = in.readString();
        this.key = in.readString();
        this.iv = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cipherText);
        dest.writeString(this.key);
        dest.writeString(this.iv);
    }
}
