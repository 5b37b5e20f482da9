/*
 * Bundles the edited form fields with a shop id and an optional member card id. The public fields
 * are set once through the constructor or rebuilt from a Parcel. With Gson's default naming the
 * field names serve as the JSON keys, so renaming a field renames its key.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The member form sent to the server as JSON: the fields, the shop and the member card.
 */
public class VipMemberPostData implements Parcelable {
    public List<VipMemberItemCommon> VipMemberItemList;
    public int ShopId;
    /**
     * Boxed so the card id can be absent; writeValue and readValue keep a null, which writeLong
     * could not carry.
     */
    public Long MemberCardId;

    public static final Parcelable.Creator<VipMemberPostData> CREATOR = new Parcelable.Creator<VipMemberPostData>() {
        @Override
        public final VipMemberPostData createFromParcel(Parcel source) {
            return new VipMemberPostData(source);
        }

        @Override
        public final VipMemberPostData[] newArray(int size) {
            return new VipMemberPostData[size];
        }
    };

    public VipMemberPostData(List<VipMemberItemCommon> VipMemberItemList, int ShopId, Long MemberCardId) {
        // The list is stored as given, not copied, so the caller and this object share it.
        this.VipMemberItemList = VipMemberItemList;
        this.ShopId = ShopId;
        this.MemberCardId = MemberCardId;
    }

    protected VipMemberPostData(Parcel in) {
        VipMemberItemList = in.createTypedArrayList(VipMemberItemCommon.CREATOR);
        ShopId = in.readInt();
        MemberCardId = (Long) in.readValue(Long.class.getClassLoader());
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
        dest.writeTypedList(VipMemberItemList);
        dest.writeInt(ShopId);
        dest.writeValue(MemberCardId);
    }
}
