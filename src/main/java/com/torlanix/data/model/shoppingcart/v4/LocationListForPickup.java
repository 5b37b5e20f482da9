/*
 * Wraps the pickup store reply: Gson reads ReturnCode and a Data object whose LocationList array
 * becomes the list of stores.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 購物車_取貨門市列表.
 * The LocationV2/GetLocationListForPickup reply: a page of pickup stores.
 *
 */
public class LocationListForPickup {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;

    @Expose
    @SerializedName("Data")
    private LocationListForPickUpData data;

    public String getReturnCode() {
        return returnCode;
    }

    public LocationListForPickUpData getLocationListForPickUpData() {
        return data;
    }

    public static class LocationListForPickUpData {

        /**
         * Starts empty, so a reply without the key still gives a list; an explicit JSON null
         * replaces it with null.
         */
        @Expose
        @SerializedName("LocationList")
        private List<LocationList> locationList = new ArrayList<>();

        public List<LocationList> getLocationLists() {
            return locationList;
        }
    }
}
