/*
 * Holds the photo list that Gson reads from the "data" key inside an attachment's "subattachments"
 * object; FBAttachment hands it out.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The photos of an album attachment.
 */
public class FBChildAttachment {
    @Expose
    @SerializedName("data")
    private List<FBPhotoData> mData;

    public List<FBPhotoData> getData() {
        return mData;
    }
}
