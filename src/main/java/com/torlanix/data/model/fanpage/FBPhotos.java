package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The attachments of a fan page post.
 */
public class FBPhotos {
    @Expose
    @SerializedName("data")
    private List<FBAttachment> mData;

    /**
     * Returns the list itself, or null when no "data" array was read.
     */
    public List<FBAttachment> getData() {
        return mData;
    }
}
