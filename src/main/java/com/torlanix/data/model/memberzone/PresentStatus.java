package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The open-card or birthday present status response.
 */
public class PresentStatus implements Parcelable {
    public String ReturnCode;
    /**
     * May be null; the parcel methods carry a null through.
     */
    public PresentData Data;

    public static final Parcelable.Creator<PresentStatus> CREATOR = new Parcelable.Creator<PresentStatus>() {
        @Override
        public final PresentStatus createFromParcel(Parcel source) {
            return new PresentStatus(source);
        }

        @Override
        public final PresentStatus[] newArray(int size) {
            return new PresentStatus[size];
        }
    };

    public PresentStatus() {
    }

    /**
     * Return code first, then the present data, as writeToParcel writes them. PresentData's class
     * loader lets readParcelable find the nested CREATOR; a null Data round-trips as null.
     */
    protected PresentStatus(Parcel in) {
        ReturnCode = in.readString();
        Data = in.readParcelable(PresentData.class.getClassLoader());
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
        dest.writeString(ReturnCode);
        dest.writeParcelable(Data, flags);
    }

    /**
     * What the present is, such as "Coupon", and the id of its source.
     */
    public static class PresentData implements Parcelable {
        public String SourceType;
        public String SourceId;

        public static final Parcelable.Creator<PresentData> CREATOR = new Parcelable.Creator<PresentData>() {
            @Override
            public final PresentData createFromParcel(Parcel source) {
                return new PresentData(source);
            }

            @Override
            public final PresentData[] newArray(int size) {
                return new PresentData[size];
            }
        };

        public PresentData() {
        }

        /**
         * SourceType before SourceId, matching writeToParcel; both are strings, so a one-sided
         * change swaps them without an error, and nulls are kept.
         */
        protected PresentData(Parcel in) {
            SourceType = in.readString();
            SourceId = in.readString();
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
            dest.writeString(SourceType);
            dest.writeString(SourceId);
        }
    }
}
