package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One SKU dimension of a sale page, such as colour or size, with the values to choose from.
 */
public class SKUData implements Parcelable
{
    public static final Creator<SKUData> CREATOR = new Creator<SKUData>()
    {
        @Override
        public SKUData createFromParcel(Parcel source)
        {
            return new SKUData(source);
        }

        @Override
        public SKUData[] newArray(int size)
        {
            return new SKUData[size];
        }
    };
    /**
     * These fields have no Gson annotations, so each public name must match its reply key.
     * Renaming one stops it being filled.
     */
    public String Title;
    public String DisplayPropertyName;
    /**
     * This has no initializer, so a dimension sent without values leaves the list null. Counting
     * the values needs a null check first.
     */
    public ArrayList<SKUProperty> PropertyList;

    public SKUData()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.Title);
        dest.writeString(this.DisplayPropertyName);
        dest.writeTypedList(this.PropertyList);
    }

    protected SKUData(Parcel in)
    {
        this.Title = in.readString();
        this.DisplayPropertyName = in.readString();
        // The list comes after the two strings, as its count and elements follow them in
        // writeToParcel. A null list comes back null.
        this.PropertyList = in.createTypedArrayList(SKUProperty.CREATOR);
    }

    /**
     * One value of the dimension. The app reads no field of it: it counts the values and hands
     * the list to the adapter that makes their buttons.
     */
    public static class SKUProperty implements Parcelable
    {
        public static final Creator<SKUProperty> CREATOR = new Creator<SKUProperty>()
        {
            @Override
            public SKUProperty createFromParcel(Parcel source)
            {
                return new SKUProperty(source);
            }

            @Override
            public SKUProperty[] newArray(int size)
            {
                return new SKUProperty[size];
            }
        };

        public String PropertyName;

        public SKUProperty()
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.PropertyName);
        }

        protected SKUProperty(Parcel in)
        {
            this.PropertyName = in.readString();
        }
    }
}
