/*
 * Maps the member info reply onto private fields with getters and flattens both fields into a
 * Parcel. The reply is a return code plus a nested member object taken from the JSON key "Data".
 * The outer writeToParcel writes the code and then passes the nested CrmMemberInfo to
 * writeParcelable, which calls that class's own writeToParcel. Reading mirrors this with
 * readString and readParcelable, so the two steps must stay in the same order.
 */
package com.torlanix.data.model.locationwizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store member info response of the location wizard.
 */
public class LocationWizardMemberInfoRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    /**
     * The JSON key is "Data" while the field and getter use CrmMemberInfo, so the field can be
     * renamed without any JSON change as long as the annotation stays.
     */
    @Expose
    @SerializedName("Data")
    private CrmMemberInfo mCrmMemberInfo;

    public static final Parcelable.Creator<LocationWizardMemberInfoRoot> CREATOR = new Parcelable.Creator<LocationWizardMemberInfoRoot>() {
        @Override
        public final LocationWizardMemberInfoRoot createFromParcel(Parcel source) {
            return new LocationWizardMemberInfoRoot(source);
        }

        @Override
        public final LocationWizardMemberInfoRoot[] newArray(int size) {
            return new LocationWizardMemberInfoRoot[size];
        }
    };

    public LocationWizardMemberInfoRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public CrmMemberInfo getCrmMemberInfo() {
        // Returns null when the reply had no "Data" object, so a caller must check it before
        // reading the member code or phone.
        return mCrmMemberInfo;
    }

    protected LocationWizardMemberInfoRoot(Parcel in) {
        mReturnCode = in.readString();
        // A null member object that was written out reads back as null here, so a reply without
        // data survives the round trip unchanged.
        mCrmMemberInfo = in.readParcelable(CrmMemberInfo.class.getClassLoader());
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
        dest.writeParcelable(mCrmMemberInfo, flags);
    }

    /**
     * The member's code and cell phone at the store.
     */
    public static class CrmMemberInfo implements Parcelable {
        @Expose
        @SerializedName("MemberCode")
        private String mMemberCode;

        @Expose
        @SerializedName("MemberCellPhone")
        private String mMemberCellPhone;

        public static final Parcelable.Creator<CrmMemberInfo> CREATOR = new Parcelable.Creator<CrmMemberInfo>() {
            @Override
            public final CrmMemberInfo createFromParcel(Parcel source) {
                return new CrmMemberInfo(source);
            }

            @Override
            public final CrmMemberInfo[] newArray(int size) {
                return new CrmMemberInfo[size];
            }
        };

        public CrmMemberInfo() {
        }

        public String getMemberCode() {
            return mMemberCode;
        }

        public String getMemberCellPhone() {
            return mMemberCellPhone;
        }

        /**
         * Reads the code before the phone, the order writeToParcel uses; both are plain strings,
         * so swapping one side alone would swap the two values without any error.
         */
        protected CrmMemberInfo(Parcel in) {
            mMemberCode = in.readString();
            mMemberCellPhone = in.readString();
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
            dest.writeString(mMemberCode);
            dest.writeString(mMemberCellPhone);
        }
    }
}
