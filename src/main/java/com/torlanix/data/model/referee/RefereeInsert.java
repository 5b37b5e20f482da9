/*
 * Wraps a reply made of a return code, a message and nested data, which Gson fills by the
 * @SerializedName keys, and carries all three across a Parcel. The outer writeToParcel writes the
 * two strings and then the nested Datum, which writes its two name strings. The constructors read
 * the values back in the same order, and CREATOR is the entry point at each level.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to recording the referee.
 */
public class RefereeInsert implements Parcelable {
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

    public static final Parcelable.Creator<RefereeInsert> CREATOR = new Parcelable.Creator<RefereeInsert>() {
        @Override
        public final RefereeInsert createFromParcel(Parcel source) {
            return new RefereeInsert(source);
        }

        @Override
        public final RefereeInsert[] newArray(int size) {
            return new RefereeInsert[size];
        }
    };

    /**
     * Leaves all three fields null until they are filled.
     */
    public RefereeInsert() {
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

    protected RefereeInsert(Parcel in) {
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
     * The store and the employee recorded as the referee.
     */
    public static class Datum implements Parcelable {
        /**
         * Both names are plain public strings with no check, and either can be null.
         */
        public String LocationName;
        public String Name;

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
            // Reads LocationName before Name, the order that writeToParcel writes them. Both are
            // strings, so a swap here would go unnoticed.
            LocationName = in.readString();
            Name = in.readString();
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
            dest.writeString(LocationName);
            dest.writeString(Name);
        }
    }
}
