/*
 * Holds the activity list reply that Gson fills: a return code string and the activities under the
 * Data key, a list that stays null if the key is absent.
 */
package com.torlanix.data.model.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The activity list response.
 */
public class ActivityList {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private List<ActivityListData> mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public List<ActivityListData> getActivityListData() {
        return mData;
    }
}
