/*
 * Three nested Gson-mapped levels lead from a photo attachment to its picture address. The media
 * object holds an image, and the image holds the source string. Read it as
 * getMedia().getImage().getSrc(); any level may be null if the JSON left it out.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One photo attachment.
 */
public class FBPhotoData {
    @Expose
    @SerializedName("media")
    private Media mMedia;

    public Media getMedia() {
        return mMedia;
    }

    /**
     * The media of a photo attachment.
     */
    public static class Media {
        @Expose
        @SerializedName("image")
        private Image mImage;

        public Image getImage() {
            return mImage;
        }
    }

    /**
     * A picture and its address.
     */
    public static class Image {
        /**
         * Read from the "src" key of the image object.
         */
        @Expose
        @SerializedName("src")
        private String mSrc;

        public String getSrc() {
            return mSrc;
        }
    }
}
