/*
 * Holds the announcement's list of actions and passes it as a Parcelable, writing a flag byte
 * first so that a missing list comes back null rather than empty.
 */
package com.torlanix.data.model.appmain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app announcement; the dialog shows only when it has actions.
 */
public class Announcement implements Parcelable {

    /**
     * Untyped elements: Gson gives maps, strings and numbers, all of which Parcel.writeList takes.
     */
    private List<Object> Actions;

    public Announcement() {
    }

    public List<Object> getActions() {
        return Actions;
    }

    protected Announcement(Parcel in) {
        // A nonzero flag means writeToParcel had a list; the fresh ArrayList is filled by
        // readList, which needs a class loader for any Parcelable elements.
        if (in.readByte() != 0) {
            this.Actions = new ArrayList<>();
            in.readList(this.Actions, Announcement.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte keeps null and an empty list apart across the parcel.
        dest.writeByte(this.Actions != null ? (byte) 1 : (byte) 0);
        if (this.Actions != null) {
            dest.writeList(this.Actions);
        }
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel source) {
            return new Announcement(source);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}
