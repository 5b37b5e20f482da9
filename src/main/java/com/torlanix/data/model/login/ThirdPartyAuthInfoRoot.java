/*
 * Maps the third-party sign-in settings reply onto a return code and a nested AuthInfo, each
 * reached through getters, and moves the whole tree through a Parcel. ThirdPartyAuthInfoRoot
 * writes its code and then passes the nested object to writeParcelable, which runs AuthInfo's own
 * writeToParcel. The Parcel constructors read in that same order. AuthInfo holds a flag and two
 * strings and stores the flag in the Parcel as a byte.
 */
package com.torlanix.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's third-party sign-in settings response.
 */
public class ThirdPartyAuthInfoRoot implements Parcelable {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    /**
     * Filled from the JSON key "Data" and left null when the reply omits it; readParcelable also
     * returns null when writeToParcel wrote a null.
     */
    @Expose
    @SerializedName("Data")
    private AuthInfo mData;

    public static final Parcelable.Creator<ThirdPartyAuthInfoRoot> CREATOR = new Parcelable.Creator<ThirdPartyAuthInfoRoot>() {
        @Override
        public final ThirdPartyAuthInfoRoot createFromParcel(Parcel source) {
            return new ThirdPartyAuthInfoRoot(source);
        }

        @Override
        public final ThirdPartyAuthInfoRoot[] newArray(int size) {
            return new ThirdPartyAuthInfoRoot[size];
        }
    };

    public ThirdPartyAuthInfoRoot() {
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public AuthInfo getData() {
        return mData;
    }

    protected ThirdPartyAuthInfoRoot(Parcel in) {
        mReturnCode = in.readString();
        mData = in.readParcelable(AuthInfo.class.getClassLoader());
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
        dest.writeParcelable(mData, flags);
    }

    /**
     * Whether the shop signs members in with its own account, the button text and the sign-in page.
     */
    public static class AuthInfo implements Parcelable {
        /**
         * The JSON key "IsThirdPartyAuthNumber" maps onto this field; if the key is missing, the
         * field keeps its default of false.
         */
        @Expose
        @SerializedName("IsThirdPartyAuthNumber")
        private boolean mThirdPartyAuthNumber;

        @Expose
        @SerializedName("ThirdPartyBtnContent")
        private String mThirdPartyBtnContent;

        @Expose
        @SerializedName("ThirdPartyAuthUrl")
        private String mThirdPartyAuthUrl;

        public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
            @Override
            public final AuthInfo createFromParcel(Parcel source) {
                return new AuthInfo(source);
            }

            @Override
            public final AuthInfo[] newArray(int size) {
                return new AuthInfo[size];
            }
        };

        public AuthInfo() {
        }

        /**
         * Returns false on an instance made with the no-arg constructor.
         */
        public boolean isThirdPartyAuthNumber() {
            return mThirdPartyAuthNumber;
        }

        public String getThirdPartyBtnContent() {
            return mThirdPartyBtnContent;
        }

        /**
         * Returns the page address as received; this class neither checks nor changes it.
         */
        public String getThirdPartyAuthUrl() {
            return mThirdPartyAuthUrl;
        }

        protected AuthInfo(Parcel in) {
            // The flag is read first because writeToParcel writes it first, as a byte of 1 for
            // true or 0 for false; any nonzero byte reads as true.
            mThirdPartyAuthNumber = in.readByte() != 0;
            mThirdPartyBtnContent = in.readString();
            mThirdPartyAuthUrl = in.readString();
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
            dest.writeByte(mThirdPartyAuthNumber ? (byte) 1 : (byte) 0);
            dest.writeString(mThirdPartyBtnContent);
            dest.writeString(mThirdPartyAuthUrl);
        }
    }
}
