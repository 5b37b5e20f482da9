/*
 * Holds a list of article entries and carries it across a Parcel. writeToParcel writes the feed as
 * one typed list, and the Parcel constructor, reached through CREATOR, rebuilds it with
 * PhpInfomoduleItem.CREATOR.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The store article list response.
 */
public class PhpInfomoduleList implements Parcelable {
    /**
     * Can be null. A null list is written as a marker that createTypedArrayList turns back into
     * null, and an empty list comes back empty.
     */
    public ArrayList<PhpInfomoduleItem> feed;

    public static final Parcelable.Creator<PhpInfomoduleList> CREATOR = new Parcelable.Creator<PhpInfomoduleList>() {
        @Override
        public final PhpInfomoduleList createFromParcel(Parcel source) {
            return new PhpInfomoduleList(source);
        }

        @Override
        public final PhpInfomoduleList[] newArray(int size) {
            return new PhpInfomoduleList[size];
        }
    };

    public PhpInfomoduleList() {
    }

    protected PhpInfomoduleList(Parcel in) {
        // Each item is rebuilt by PhpInfomoduleItem's Parcel constructor, in list order.
        feed = in.createTypedArrayList(PhpInfomoduleItem.CREATOR);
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
        dest.writeTypedList(feed);
    }
}
