/*
 * Models one form field as Gson reads it: a column key, a label, a current value and, through the
 * nested Display, an optional list of drop-down choices. Both levels implement Parcelable, so a
 * whole field, choices included, can go into a Bundle or Intent. The outer object writes its
 * Display with writeParcelable, and Display writes its choices with writeTypedList. The value is
 * the only field with a setter, so after parsing it is the only one that can change.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One field of the member form, such as "LocationState", and its value.
 */
public class VipMemberItemCommon implements Parcelable {
    @Expose
    @SerializedName("ColumnName")
    private String mColumnName;

    @Expose
    @SerializedName("DisplayName")
    private String mDisplayName;

    @Expose
    @SerializedName("Value")
    private String mValue;

    /**
     * Null when the JSON has no "Display" key; writeParcelable and readParcelable carry that null
     * through.
     */
    @Expose
    @SerializedName("Display")
    private Display mDisplay;

    public static final Parcelable.Creator<VipMemberItemCommon> CREATOR = new Parcelable.Creator<VipMemberItemCommon>() {
        @Override
        public final VipMemberItemCommon createFromParcel(Parcel source) {
            return new VipMemberItemCommon(source);
        }

        @Override
        public final VipMemberItemCommon[] newArray(int size) {
            return new VipMemberItemCommon[size];
        }
    };

    public VipMemberItemCommon() {
    }

    public String getColumnName() {
        return mColumnName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Replaces the value in place, so any list that holds this same object sees the new value.
     */
    public void setValue(String value) {
        mValue = value;
    }

    public Display getDisplay() {
        return mDisplay;
    }

    /**
     * Reads the four fields in the order writeToParcel writes them. A field added to one method
     * must be added to the other at the same place, or every later read is shifted.
     */
    protected VipMemberItemCommon(Parcel in) {
        mColumnName = in.readString();
        mDisplayName = in.readString();
        mValue = in.readString();
        mDisplay = in.readParcelable(Display.class.getClassLoader());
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
        dest.writeString(mColumnName);
        dest.writeString(mDisplayName);
        dest.writeString(mValue);
        dest.writeParcelable(mDisplay, flags);
    }

    /**
     * How the field is shown: the choices of a drop-down field.
     */
    public static class Display implements Parcelable {
        @Expose
        @SerializedName("DropDownEntities")
        private List<VipKeyInDropDownEntity> mDropDownEntities;

        public static final Parcelable.Creator<Display> CREATOR = new Parcelable.Creator<Display>() {
            @Override
            public final Display createFromParcel(Parcel source) {
                return new Display(source);
            }

            @Override
            public final Display[] newArray(int size) {
                return new Display[size];
            }
        };

        public Display() {
        }

        public List<VipKeyInDropDownEntity> getDropDownEntities() {
            return mDropDownEntities;
        }

        protected Display(Parcel in) {
            // writeTypedList stores the elements without class names, so the element type comes
            // from VipKeyInDropDownEntity.CREATOR. A null list is read back as null, and an empty
            // one as an empty list.
            mDropDownEntities = in.createTypedArrayList(VipKeyInDropDownEntity.CREATOR);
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
            dest.writeTypedList(mDropDownEntities);
        }
    }
}
