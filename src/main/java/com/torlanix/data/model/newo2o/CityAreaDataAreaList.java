/*
 * Holds one area entry that Gson fills from "Id", "Title" and "Type". It has no setters, so only
 * Gson's reflection fills it, and a missing number stays 0.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One area of a city in the store tree.
 */
public class CityAreaDataAreaList {
    @Expose
    @SerializedName("Id")
    private int mId;

    @Expose
    @SerializedName("Title")
    private String mTitle;

    @Expose
    @SerializedName("Type")
    private int mType;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }
}
