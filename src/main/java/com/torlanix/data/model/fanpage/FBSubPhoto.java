package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The attachments of a post read as single photos.
 */
public class FBSubPhoto {
    /**
     * Reads the same "data" key as FBPhotos, but as FBPhotoData entries instead of attachments.
     */
    @Expose
    @SerializedName("data")
    private List<FBPhotoData> mData;

    public List<FBPhotoData> getData() {
        return mData;
    }
}
