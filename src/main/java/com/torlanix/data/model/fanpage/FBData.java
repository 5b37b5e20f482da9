/*
 * Maps one feed post that Gson reads. Each field takes the JSON key named in its SerializedName
 * annotation. The getters return the raw strings as read, and a field stays null when its key is
 * absent.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of the fan page feed.
 */
public class FBData {
    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("link")
    private String mLink;

    @Expose
    @SerializedName("picture")
    private String mPicture;

    /**
     * Kept as the text the feed sends; nothing here turns it into a date.
     */
    @Expose
    @SerializedName("created_time")
    private String mCreatedTime;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getLink() {
        return mLink;
    }

    public String getPicture() {
        return mPicture;
    }

    public String getCreatedTime() {
        return mCreatedTime;
    }
}
