/*
 * Gson fills the return code and the list of InfoModuleData entries from the "ReturnCode" and
 * "Data" keys. The getters return them as read, so either may be null.
 */
package com.torlanix.data.model.infomodule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recommended info modules response.
 */
public class InfoModuleRecommandation {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private List<InfoModuleData> mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public List<InfoModuleData> getData() {
        return mData;
    }
}
