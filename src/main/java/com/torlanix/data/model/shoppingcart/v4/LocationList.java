/*
 * Holds one pickup store as Gson fills it from JSON; @Expose only counts when the Gson instance is
 * built to exclude unmarked fields. The getters hand back the raw strings, which stay null when
 * the reply leaves out a key.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 購物車_取貨門市.
 * A store where the order can be picked up, with its opening hours.
 *
 */
public class LocationList {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("CityName")
    private String cityName;

    @Expose
    @SerializedName("Address")
    private String address;

    /**
     * Opening hours stay as text as sent, weekday and weekend apart; nothing here parses them.
     */
    @Expose
    @SerializedName("NormalTime")
    private String normalTime;

    @Expose
    @SerializedName("WeekendTime")
    private String weekendTime;

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public String getNormalTime() {
        return normalTime;
    }

    public String getWeekendTime() {
        return weekendTime;
    }
}
