package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a post; an album keeps its photos as sub-attachments.
 */
public class FBAttachment {
    /**
     * Stays null when the attachment has no subattachments key, so callers must check.
     */
    @Expose
    @SerializedName("subattachments")
    private FBChildAttachment mSubAttachment;

    public FBChildAttachment getSubAttachment() {
        return mSubAttachment;
    }
}
