/*
 * Parcelable creator that rebuilds LargePicturePagerActivity.PictureDescription objects from a
 * Parcel and allocates typed arrays of them when Android unparcels.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.LargePicturePagerActivity;

public final class PictureDescriptionCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new LargePicturePagerActivity.PictureDescription(paramParcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new LargePicturePagerActivity.PictureDescription[paramInt];
    }

}
