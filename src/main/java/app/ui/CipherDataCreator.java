package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.aes.CipherData;

/**
 * Rebuilds CipherData from a parcel and sizes arrays of it.
 */
public final class CipherDataCreator implements Parcelable.Creator<CipherData> {

    @Override
    public final CipherData createFromParcel(Parcel source) {
        // Reading is left to CipherData's parcel constructor.
        return new CipherData(source);
    }

    @Override
    public final CipherData[] newArray(int size) {
        // Only sizes the array; its elements stay null.
        return new CipherData[size];
    }
}
