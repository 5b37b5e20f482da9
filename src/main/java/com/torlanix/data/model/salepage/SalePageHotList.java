/*
 * Wraps the nested groups of hot sale-page summaries read from the "Data" key and carries them
 * across a Parcel. ArrayList is not Parcelable, so the outer list cannot go through
 * writeTypedList. Instead, writeToParcel writes the group count and then each group. The Parcel
 * constructor reads that count and rebuilds the same number of groups with SalePageShort.CREATOR.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The hot sale pages of a shop category, in groups that the page shows one after another.
 */
public class SalePageHotList implements Parcelable
{
    public static final Creator<SalePageHotList> CREATOR = new Creator<SalePageHotList>()
    {
        @Override
        public SalePageHotList createFromParcel(Parcel source)
        {
            return new SalePageHotList(source);
        }

        @Override
        public SalePageHotList[] newArray(int size)
        {
            return new SalePageHotList[size];
        }
    };
    @SerializedName("Data")
    public ArrayList<ArrayList<SalePageShort>> data = new ArrayList<>();

    public SalePageHotList()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the group count, then each group as a typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null list is marked with -1 so the reader can tell it from an empty one, which writes
        // 0 and no groups.
        if (this.data == null)
        {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(this.data.size());
        for (ArrayList<SalePageShort> group : this.data)
        {
            dest.writeTypedList(group);
        }
    }

    protected SalePageHotList(Parcel in)
    {
        int size = in.readInt();
        // A negative count restores null. A count of 2 reads two groups, and a group written as
        // null comes back null.
        if (size < 0)
        {
            this.data = null;
            return;
        }
        this.data = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
        {
            this.data.add(in.createTypedArrayList(SalePageShort.CREATOR));
        }
    }
}
