/*
 * One promotion from the cart data: its id, title, whether its condition is met, three display
 * titles, two type codes and raw condition and target lists. Gson fills the exposed fields by
 * their JSON names. The Parcelable methods copy all ten fields so the object can be passed between
 * Android components. A Parcel holds no field names, so the read order in the constructor must
 * match the write order in writeToParcel exactly.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionList implements Parcelable {

    /**
     * Typed as Object, so whatever Gson builds for each JSON element is kept as it is; to be
     * parcelled, each element must be a type Parcel.writeValue can write, or writeToParcel throws.
     */
    @Expose
    @SerializedName("ConditionList")
    private List<Object> conditionList = new ArrayList<>();

    @Expose
    @SerializedName("TargetList")
    private List<Object> targetList = new ArrayList<>();

    /**
     * Boxed so a missing id can be null; writeValue and readValue keep that null across a parcel.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("IsPromotionMatchCondition")
    private Boolean isPromotionMatchCondition;

    @Expose
    @SerializedName("PromotionTypeTitle")
    private String promotionTypeTitle;

    @Expose
    @SerializedName("PromotionConditionTitle")
    private String promotionConditionTitle;

    @Expose
    @SerializedName("PromotionDiscountTitle")
    private String promotionDiscountTitle;

    @Expose
    @SerializedName("PromotionConditionTypeDef")
    private String promotionConditionTypeDef;

    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    private String promotionConditionDiscountTypeDef;

    public PromotionList() {}

    protected PromotionList(Parcel in) {
        // The stream order is id, title, match flag, the three titles, both raw lists, then both
        // type codes, so the lists sit in the middle rather than where they are declared.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        isPromotionMatchCondition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        promotionTypeTitle = in.readString();
        promotionConditionTitle = in.readString();
        promotionDiscountTitle = in.readString();
        // Fresh lists are assigned before reading, so both are non-null after unparceling.
        conditionList = new ArrayList<>();
        // Object's loader is used to rebuild the elements, so each element type must be reachable
        // through it.
        in.readList(conditionList, Object.class.getClassLoader());
        targetList = new ArrayList<>();
        in.readList(targetList, Object.class.getClassLoader());
        promotionConditionTypeDef = in.readString();
        promotionConditionDiscountTypeDef = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getIsPromotionMatchCondition() {
        return isPromotionMatchCondition;
    }

    public String getPromotionTypeTitle() {
        return promotionTypeTitle;
    }

    public String getPromotionConditionTitle() {
        return promotionConditionTitle;
    }

    public String getPromotionDiscountTitle() {
        return promotionDiscountTitle;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeValue(isPromotionMatchCondition);
        dest.writeString(promotionTypeTitle);
        dest.writeString(promotionConditionTitle);
        dest.writeString(promotionDiscountTitle);
        // writeList writes each element with a type tag, which readList in the constructor uses to
        // rebuild it.
        dest.writeList(conditionList);
        dest.writeList(targetList);
        // The two type codes are written last, matching the final two reads in the constructor.
        dest.writeString(promotionConditionTypeDef);
        dest.writeString(promotionConditionDiscountTypeDef);
    }

    public static final Parcelable.Creator<PromotionList> CREATOR = new Parcelable.Creator<PromotionList>() {
        @Override
        public final PromotionList createFromParcel(Parcel source) {
            return new PromotionList(source);
        }

        @Override
        public final PromotionList[] newArray(int size) {
            return new PromotionList[size];
        }
    };
}
