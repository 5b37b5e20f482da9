/*
 * Wraps a reply made of a return code, a message and nested data, which Gson fills by the
 * @SerializedName keys, and carries all three across a Parcel. The outer writeToParcel writes the
 * two strings and then the nested Datum, which writes its employee list as a typed list. The
 * constructors read the values back in the same order, and CREATOR is the entry point at each
 * level.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The store employee list response.
 */
public class RefereeEmployeeList implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Message")
    private String mMessage;

    /**
     * Null when the reply has no Data key or a null one. getDatum returns it as is, and a null
     * value crosses a Parcel as null.
     */
    @Expose
    @SerializedName("Data")
    private Datum mDatum;

    public static final Parcelable.Creator<RefereeEmployeeList> CREATOR = new Parcelable.Creator<RefereeEmployeeList>() {
        @Override
        public final RefereeEmployeeList createFromParcel(Parcel source) {
            return new RefereeEmployeeList(source);
        }

        @Override
        public final RefereeEmployeeList[] newArray(int size) {
            return new RefereeEmployeeList[size];
        }
    };

    /**
     * Leaves all three fields null until they are filled.
     */
    public RefereeEmployeeList() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Datum getDatum() {
        return mDatum;
    }

    protected RefereeEmployeeList(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // writeParcelable stores the class name with the nested object, so reading needs a loader
        // that can find Datum; Datum's own loader is used.
        mDatum = in.readParcelable(Datum.class.getClassLoader());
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
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        dest.writeParcelable(mDatum, flags);
    }

    /**
     * The employees of the store.
     */
    public static class Datum implements Parcelable {
        /**
         * Can be null. createTypedArrayList returns null for a list written as null, and an empty
         * list comes back empty.
         */
        public ArrayList<RefereeEmployeeListInfo> EmployeeList;

        public static final Parcelable.Creator<Datum> CREATOR = new Parcelable.Creator<Datum>() {
            @Override
            public final Datum createFromParcel(Parcel source) {
                return new Datum(source);
            }

            @Override
            public final Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        public Datum() {
        }

        protected Datum(Parcel in) {
            // Each entry is rebuilt through RefereeEmployeeListInfo.CREATOR, in list order.
            EmployeeList = in.createTypedArrayList(RefereeEmployeeListInfo.CREATOR);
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
            dest.writeTypedList(EmployeeList);
        }
    }
}
