/*
 * Maps one entry of the recommendation list that Gson reads from the "Data" array. The string
 * fields come back exactly as sent and stay null when their key is missing. The content id is the
 * only number in the entry.
 */
package com.torlanix.data.model.infomodule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recommended info module entry.
 */
public class InfoModuleData {
    @Expose
    @SerializedName("Title")
    private String mTitle;

    @Expose
    @SerializedName("Subtitle")
    private String mSubtitle;

    /**
     * Kept as the text the service sends; no date parsing happens here.
     */
    @Expose
    @SerializedName("PublishedDate")
    private String mPublishedDate;

    @Expose
    @SerializedName("Type")
    private String mType;

    /**
     * Read from the "FirmUrl" key and returned unchanged by getFirmUrl.
     */
    @Expose
    @SerializedName("FirmUrl")
    private String mFirmUrl;

    @Expose
    @SerializedName("CoverImageUrl")
    private String mCoverImageUrl;

    /**
     * An int rather than an Integer, so a missing or null key leaves it at 0 instead of null;
     * callers cannot tell 0 from an absent id.
     */
    @Expose
    @SerializedName("PubContentId")
    private int mPubContentId;

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getPublishedDate() {
        return mPublishedDate;
    }

    public String getType() {
        return mType;
    }

    public String getFirmUrl() {
        return mFirmUrl;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }

    public int getPubContentId() {
        return mPubContentId;
    }
}
