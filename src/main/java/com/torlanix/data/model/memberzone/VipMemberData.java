/*
 * Maps the member card reply into one root object that holds a member code, four nested objects
 * and two lists, and moves the whole tree through a Parcel. writeToParcel writes the code first.
 * It then writes each nested object through writeParcelable, which records the class and calls
 * that object's own writeToParcel. Last it writes the two lists through writeTypedList, which
 * stores only a count and each element's fields. The Parcel constructor reads back in exactly this
 * order, using class loaders for the single objects and each element class's CREATOR for the
 * lists. Every nested class follows the same pattern: JSON keys mapped by @SerializedName,
 * read-only getters, and a Parcel constructor that mirrors its writeToParcel.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member card data: status, card, spending and profile.
 */
public class VipMemberData implements Parcelable {
    /**
     * Filled from the JSON key "MemberCode"; the code sits beside the nested objects rather than
     * inside any of them.
     */
    @Expose
    @SerializedName("MemberCode")
    private String mMemberCode;

    @Expose
    @SerializedName("VipMember")
    private VipMember mVipMember;

    @Expose
    @SerializedName("VipShopMemberCard")
    private VipShopMemberCard mVipShopMemberCard;

    @Expose
    @SerializedName("TradesInfo")
    private TradesInfo mTradesInfo;

    @Expose
    @SerializedName("VipMemberInfo")
    private VipMemberInfo mVipMemberInfo;

    /**
     * Unlike the fields above, this one is public and has no getter, so other code reads the list
     * directly; it stays null when the JSON has no such key.
     */
    @Expose
    @SerializedName("VipMemberCustomRuleList")
    public List<VipMemberCustomRule> mVipMemberCustomRuleList;

    /**
     * Also public with no getter; each element holds a channel's name, value and type.
     */
    @Expose
    @SerializedName("VipMemberChannelList")
    public List<VipMemberChannel> mVipMemberChannelList;

    /**
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<VipMemberData> CREATOR = new Parcelable.Creator<VipMemberData>() {
        @Override
        public final VipMemberData createFromParcel(Parcel source) {
            return new VipMemberData(source);
        }

        @Override
        public final VipMemberData[] newArray(int size) {
            return new VipMemberData[size];
        }
    };

    public VipMemberData() {
    }

    public String getMemberCode() {
        return mMemberCode;
    }

    public VipMember getVipMember() {
        return mVipMember;
    }

    public VipShopMemberCard getVipShopMemberCard() {
        return mVipShopMemberCard;
    }

    public TradesInfo getTradesInfo() {
        return mTradesInfo;
    }

    public VipMemberInfo getVipMemberInfo() {
        return mVipMemberInfo;
    }

    protected VipMemberData(Parcel in) {
        mMemberCode = in.readString();
        // Each nested object is read with its own class loader so readParcelable can find the
        // right CREATOR; a written null comes back as null, so every getter here may return null.
        mVipMember = in.readParcelable(VipMember.class.getClassLoader());
        mVipShopMemberCard = in.readParcelable(VipShopMemberCard.class.getClassLoader());
        mTradesInfo = in.readParcelable(TradesInfo.class.getClassLoader());
        mVipMemberInfo = in.readParcelable(VipMemberInfo.class.getClassLoader());
        // The lists are read with the element CREATOR because writeTypedList stores no class
        // names; a null list reads back as null, and an empty list reads back as an empty
        // ArrayList.
        mVipMemberCustomRuleList = in.createTypedArrayList(VipMemberCustomRule.CREATOR);
        mVipMemberChannelList = in.createTypedArrayList(VipMemberChannel.CREATOR);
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
        dest.writeParcelable(mVipMember, flags);
        dest.writeParcelable(mVipShopMemberCard, flags);
        dest.writeParcelable(mTradesInfo, flags);
        dest.writeParcelable(mVipMemberInfo, flags);
        // writeTypedList writes the size and then calls each element's writeToParcel; the element
        // type is not recorded, which is why the constructor must already know it.
        dest.writeTypedList(mVipMemberCustomRuleList);
        dest.writeTypedList(mVipMemberChannelList);
    }

    /**
     * The member status, such as "Vip" or "LocationVip".
     */
    public static class VipMember implements Parcelable {
        /**
         * Kept as text from the JSON key "StatusTypeDef"; this class does not check it against any
         * fixed set of values.
         */
        @Expose
        @SerializedName("StatusTypeDef")
        private String mStatusTypeDef;

        public static final Parcelable.Creator<VipMember> CREATOR = new Parcelable.Creator<VipMember>() {
            @Override
            public final VipMember createFromParcel(Parcel source) {
                return new VipMember(source);
            }

            @Override
            public final VipMember[] newArray(int size) {
                return new VipMember[size];
            }
        };

        public VipMember() {
        }

        public String getStatusTypeDef() {
            return mStatusTypeDef;
        }

        protected VipMember(Parcel in) {
            mStatusTypeDef = in.readString();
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
            dest.writeString(mStatusTypeDef);
        }
    }

    /**
     * The member card: its id, name and barcode.
     */
    public static class VipShopMemberCard implements Parcelable {
        /**
         * Because the id is a long, it travels through the Parcel with writeLong and readLong;
         * changing its type means changing both calls.
         */
        @Expose
        @SerializedName("Id")
        private long mId;

        @Expose
        @SerializedName("Name")
        private String mName;

        @Expose
        @SerializedName("BarcodeValue")
        private String mBarcodeValue;

        /**
         * The barcode type is kept as text beside the value; this class neither renders nor checks
         * the barcode.
         */
        @Expose
        @SerializedName("BarcodeTypeDef")
        private String mBarcodeTypeDef;

        public static final Parcelable.Creator<VipShopMemberCard> CREATOR = new Parcelable.Creator<VipShopMemberCard>() {
            @Override
            public final VipShopMemberCard createFromParcel(Parcel source) {
                return new VipShopMemberCard(source);
            }

            @Override
            public final VipShopMemberCard[] newArray(int size) {
                return new VipShopMemberCard[size];
            }
        };

        public VipShopMemberCard() {
        }

        public long getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getBarcodeValue() {
            return mBarcodeValue;
        }

        public String getBarcodeTypeDef() {
            return mBarcodeTypeDef;
        }

        protected VipShopMemberCard(Parcel in) {
            // Reads the long id first and then three strings, matching writeToParcel; a mismatch
            // here would misread every value that follows.
            mId = in.readLong();
            mName = in.readString();
            mBarcodeValue = in.readString();
            mBarcodeTypeDef = in.readString();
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
            dest.writeLong(mId);
            dest.writeString(mName);
            dest.writeString(mBarcodeValue);
            dest.writeString(mBarcodeTypeDef);
        }
    }

    /**
     * The member's spending in the stores and online.
     */
    public static class TradesInfo implements Parcelable {
        /**
         * Both sums are doubles and default to 0.0 when the JSON omits them, so here a zero cannot
         * be told apart from a missing value.
         */
        @Expose
        @SerializedName("LocationTradesSum")
        private double mLocationTradesSum;

        @Expose
        @SerializedName("MobileTradesSum")
        private double mMobileTradesSum;

        /**
         * The update time is kept as the raw string from the reply; this class does not parse it.
         */
        @Expose
        @SerializedName("LastTradesDataUpdatedDateTime")
        private String mLastTradesDataUpdatedDateTime;

        public static final Parcelable.Creator<TradesInfo> CREATOR = new Parcelable.Creator<TradesInfo>() {
            @Override
            public final TradesInfo createFromParcel(Parcel source) {
                return new TradesInfo(source);
            }

            @Override
            public final TradesInfo[] newArray(int size) {
                return new TradesInfo[size];
            }
        };

        public TradesInfo() {
        }

        public double getLocationTradesSum() {
            return mLocationTradesSum;
        }

        public double getMobileTradesSum() {
            return mMobileTradesSum;
        }

        public String getLastTradesDataUpdatedDateTime() {
            return mLastTradesDataUpdatedDateTime;
        }

        protected TradesInfo(Parcel in) {
            // The two doubles are read before the string, the order writeToParcel uses; swapping
            // the two sums on only one side would exchange store and online spending without any
            // error.
            mLocationTradesSum = in.readDouble();
            mMobileTradesSum = in.readDouble();
            mLastTradesDataUpdatedDateTime = in.readString();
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
            dest.writeDouble(mLocationTradesSum);
            dest.writeDouble(mMobileTradesSum);
            dest.writeString(mLastTradesDataUpdatedDateTime);
        }
    }

    /**
     * The member's name and gender.
     */
    public static class VipMemberInfo implements Parcelable {
        @Expose
        @SerializedName("FullName")
        private String mFullName;

        /**
         * A long read from the JSON key "Gender"; it defaults to 0 when the key is missing, and
         * this class gives the number no meaning.
         */
        @Expose
        @SerializedName("Gender")
        private long mGender;

        public static final Parcelable.Creator<VipMemberInfo> CREATOR = new Parcelable.Creator<VipMemberInfo>() {
            @Override
            public final VipMemberInfo createFromParcel(Parcel source) {
                return new VipMemberInfo(source);
            }

            @Override
            public final VipMemberInfo[] newArray(int size) {
                return new VipMemberInfo[size];
            }
        };

        public VipMemberInfo() {
        }

        public String getFullName() {
            return mFullName;
        }

        public long getGender() {
            return mGender;
        }

        protected VipMemberInfo(Parcel in) {
            // Reads the name first and then the long, matching writeToParcel.
            mFullName = in.readString();
            mGender = in.readLong();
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
            dest.writeString(mFullName);
            dest.writeLong(mGender);
        }
    }

    /**
     * One figure the shop adds to the member card.
     */
    public static class VipMemberCustomRule implements Parcelable {
        /**
         * The title and the value are both held as strings; this class does not convert the value
         * to a number.
         */
        @Expose
        @SerializedName("RuleTitle")
        private String mRuleTitle;

        @Expose
        @SerializedName("RuleValue")
        private String mRuleValue;

        public static final Parcelable.Creator<VipMemberCustomRule> CREATOR = new Parcelable.Creator<VipMemberCustomRule>() {
            @Override
            public final VipMemberCustomRule createFromParcel(Parcel source) {
                return new VipMemberCustomRule(source);
            }

            @Override
            public final VipMemberCustomRule[] newArray(int size) {
                return new VipMemberCustomRule[size];
            }
        };

        public VipMemberCustomRule() {
        }

        public String getRuleTitle() {
            return mRuleTitle;
        }

        public String getRuleValue() {
            return mRuleValue;
        }

        protected VipMemberCustomRule(Parcel in) {
            // Reads the title before the value, matching writeToParcel.
            mRuleTitle = in.readString();
            mRuleValue = in.readString();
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
            dest.writeString(mRuleTitle);
            dest.writeString(mRuleValue);
        }
    }

    /**
     * The member's spending in one channel; a "location" channel is a store.
     */
    public static class VipMemberChannel implements Parcelable {
        @Expose
        @SerializedName("ChannelName")
        private String mChannelName;

        @Expose
        @SerializedName("ChannelValue")
        private String mChannelValue;

        /**
         * The channel type is kept as text; this class does not test it for the location value.
         */
        @Expose
        @SerializedName("ChannelType")
        private String mChannelType;

        public static final Parcelable.Creator<VipMemberChannel> CREATOR = new Parcelable.Creator<VipMemberChannel>() {
            @Override
            public final VipMemberChannel createFromParcel(Parcel source) {
                return new VipMemberChannel(source);
            }

            @Override
            public final VipMemberChannel[] newArray(int size) {
                return new VipMemberChannel[size];
            }
        };

        public VipMemberChannel() {
        }

        public String getChannelName() {
            return mChannelName;
        }

        public String getChannelValue() {
            return mChannelValue;
        }

        public String getChannelType() {
            return mChannelType;
        }

        protected VipMemberChannel(Parcel in) {
            // Reads the name, value and type in writeToParcel's order; all three are strings, so a
            // mismatch would swap values without failing.
            mChannelName = in.readString();
            mChannelValue = in.readString();
            mChannelType = in.readString();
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
            dest.writeString(mChannelName);
            dest.writeString(mChannelValue);
            dest.writeString(mChannelType);
        }
    }
}
