package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The posts of the fan page feed.
 */
public class FBContainer {
    /**
     * Null when the feed reply has no data array.
     */
    @Expose
    @SerializedName("data")
    private List<FBData> mData;

    public List<FBData> getData() {
        return mData;
    }
}
