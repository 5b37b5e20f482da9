package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app access token answer of the Graph API.
 */
public class FBLogin {
    /**
     * Null when the answer has no access_token key.
     */
    @Expose
    @SerializedName("access_token")
    private String mAccessToken;

    public String getAccessToken() {
        return mAccessToken;
    }
}
