/*
 * Holds one parsed reply with the stores of a city, an area or overseas: a return code and the
 * Data list of LocationListDataList entries, each read from its annotated key.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stores of a city, an area or overseas.
 */
public class LocationListByCityRoot {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private List<LocationListDataList> mLocationListData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public List<LocationListDataList> getLocationListData() {
        return mLocationListData;
    }
}
