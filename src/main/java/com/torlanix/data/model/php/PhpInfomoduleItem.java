/*
 * A flat record of one article entry, an int id and five strings, that crosses a Parcel field by
 * field. CREATOR calls the Parcel constructor, which reads the values back in the order
 * writeToParcel wrote them.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the store article list.
 */
public class PhpInfomoduleItem implements Parcelable {
    /**
     * An int, so it starts at 0 when nothing sets it, while the five strings start null.
     */
    public int id;
    public String uuid;
    public String title;
    public String subtitle;
    public String type;
    public String cliplink;

    public static final Parcelable.Creator<PhpInfomoduleItem> CREATOR = new Parcelable.Creator<PhpInfomoduleItem>() {
        @Override
        public final PhpInfomoduleItem createFromParcel(Parcel source) {
            return new PhpInfomoduleItem(source);
        }

        @Override
        public final PhpInfomoduleItem[] newArray(int size) {
            return new PhpInfomoduleItem[size];
        }
    };

    public PhpInfomoduleItem() {
    }

    /**
     * Reads an int first, then uuid, title, subtitle, type and cliplink. Swapping two string reads
     * would not fail; it would silently swap their values.
     */
    protected PhpInfomoduleItem(Parcel in) {
        id = in.readInt();
        uuid = in.readString();
        title = in.readString();
        subtitle = in.readString();
        type = in.readString();
        cliplink = in.readString();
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
        // A new field must go here and in the Parcel constructor at the same position.
        dest.writeInt(id);
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(type);
        dest.writeString(cliplink);
    }
}
