/*
 * Holds one entry of the activity list as Gson reads it, an id and a name; the id is 0 when the
 * reply omits it.
 */
package com.torlanix.data.model.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One running activity of the shop.
 */
public class ActivityListData {
    @Expose
    @SerializedName("ActivityId")
    private int mActivityId;

    @Expose
    @SerializedName("ActivityName")
    private String mActivityName;

    public int getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }
}
