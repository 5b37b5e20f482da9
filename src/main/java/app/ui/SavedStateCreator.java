/*
 * Parcelable creator that rebuilds StickyTab.SavedState objects from a parcel and allocates typed
 * arrays of them when the state is unparceled.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.productplus.stickytab.StickyTab;

public final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new StickyTab.SavedState(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StickyTab.SavedState[size];
    }
}
