/*
 * Holds one city entry that Gson fills from "Id", "Title", "Type" and a nested "AreaList" array,
 * with each element parsed as a CityAreaDataAreaList. It is not Parcelable and has no setters.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city of the store tree and its areas.
 */
public class CityAreaListDataList {
    @Expose
    @SerializedName("Id")
    private int mId;

    @Expose
    @SerializedName("Title")
    private String mTitle;

    @Expose
    @SerializedName("Type")
    private int mType;

    /**
     * Null when "AreaList" is absent; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("AreaList")
    private List<CityAreaDataAreaList> mCityAreaDataAreaLists;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public List<CityAreaDataAreaList> getCityAreaDataAreaLists() {
        return mCityAreaDataAreaLists;
    }
}
