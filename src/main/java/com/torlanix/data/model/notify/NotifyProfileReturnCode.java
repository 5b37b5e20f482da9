/*
 * Holds the reply to a push notice settings request and lets it be passed as a Parcelable. The
 * outer object parcels its return code and then its ProfileData. ProfileData in turn parcels its
 * list of NotifyProfile items, so one writeToParcel call flattens the whole tree and CREATOR
 * rebuilds it in the same order.
 */
package com.torlanix.data.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The push notice settings response.
 */
public class NotifyProfileReturnCode implements Parcelable {
    public String ReturnCode;
    public ProfileData Data;

    public static final Parcelable.Creator<NotifyProfileReturnCode> CREATOR = new Parcelable.Creator<NotifyProfileReturnCode>() {
        @Override
        public final NotifyProfileReturnCode createFromParcel(Parcel source) {
            return new NotifyProfileReturnCode(source);
        }

        @Override
        public final NotifyProfileReturnCode[] newArray(int size) {
            return new NotifyProfileReturnCode[size];
        }
    };

    public NotifyProfileReturnCode() {
    }

    protected NotifyProfileReturnCode(Parcel in) {
        ReturnCode = in.readString();
        // readParcelable needs ProfileData's class loader to find the nested class named in the
        // Parcel; a null Data, written by writeParcelable, reads back as null.
        Data = in.readParcelable(ProfileData.class.getClassLoader());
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
     * The push notice settings of the device.
     */
    public static class ProfileData implements Parcelable {
        public ArrayList<NotifyProfile> APPPushProfileList;

        public static final Parcelable.Creator<ProfileData> CREATOR = new Parcelable.Creator<ProfileData>() {
            @Override
            public final ProfileData createFromParcel(Parcel source) {
                return new ProfileData(source);
            }

            @Override
            public final ProfileData[] newArray(int size) {
                return new ProfileData[size];
            }
        };

        public ProfileData() {
        }

        protected ProfileData(Parcel in) {
            // Each item is rebuilt through NotifyProfile.CREATOR; a list written as null comes
            // back null rather than empty.
            APPPushProfileList = in.createTypedArrayList(NotifyProfile.CREATOR);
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
            // Writes the item count and then each NotifyProfile with no class name, which is why
            // the reader must be given the CREATOR.
            dest.writeTypedList(APPPushProfileList);
        }
    }
}
