/*
 * Holds one parsed reply listing the cities and areas: a return code and the Data list, each read
 * from the JSON key named in its SerializedName annotation.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cities and areas that have stores.
 */
public class CityAreaListRoot {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    @Expose
    @SerializedName("Data")
    private List<CityAreaListDataList> mCityAreaListData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public List<CityAreaListDataList> getCityAreaListData() {
        return mCityAreaListData;
    }
}
