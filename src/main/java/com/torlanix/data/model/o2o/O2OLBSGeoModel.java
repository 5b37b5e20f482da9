package com.torlanix.data.model.o2o;

import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;

/**
 * One store of a location-based notice, stored by O2OLBSGeoModelDao and registered as a geofence.
 * It keeps what the geofence needs (position, radius, transition, expiry) and what decides whether
 * a notice is shown on entry: the weekday flags, opening hours, date range and the days since the
 * last notice (delay, triggerTime).
 * Its fields are package-private so that O2OLBSGeoModelDao reads and writes them directly.
 */
public class O2OLBSGeoModel {
    /**
     * Geofence.GEOFENCE_TRANSITION_ENTER: a notice is shown when the user enters the area.
     */
    private static final int TRANSITION_ENTER = 1;
    /**
     * Geofence.NEVER_EXPIRE: the date range is checked when the geofence fires instead.
     */
    private static final long NEVER_EXPIRE = -1L;

    /**
     * Null until the row is inserted; O2OLBSGeoModelDao.updateKeyAfterInsert then sets it to the
     * row id.
     */
    Long id;
    int locationId;
    String locationName;
    String latitude;
    String longitude;
    float radius;
    int transitionType;
    long expirationDuration;
    String lbsName;
    String geoName;
    String type;
    int couponId;
    int delay;
    /**
     * 0 means not shown yet: Builder leaves it at 0, and only setTriggerTime changes it.
     */
    long triggerTime;
    String startDate;
    String endDate;
    String startTime;
    String endTime;
    /**
     * The weekday flags are Integer rather than int, so a missing flag stays null and is stored as
     * SQL NULL instead of 0.
     */
    Integer mon;
    Integer tue;
    Integer wed;
    Integer thu;
    Integer fri;
    Integer sat;
    Integer sun;

    public O2OLBSGeoModel() {
    }

    /**
     * Builds the model of one store of a notice. It has not been shown yet, so triggerTime is 0.
     */
    public static O2OLBSGeoModel Builder(LocationList location, LBSDatum datum) {
        O2OLBSGeoModel model = new O2OLBSGeoModel();
        model.locationId = location.getLocationId();
        model.locationName = location.getName();
        model.latitude = location.getLatitude();
        model.longitude = location.getLongitude();
        model.radius = datum.getRadius();
        // Only entry is registered. With NEVER_EXPIRE the geofence stays until it is removed, so
        // the date range must be checked when it fires.
        model.transitionType = TRANSITION_ENTER;
        model.expirationDuration = NEVER_EXPIRE;
        model.lbsName = datum.getName();
        model.geoName = datum.getMessage();
        model.type = datum.getType();
        model.couponId = datum.getCouponId();
        model.delay = datum.getDelay();
        model.startDate = datum.getStartDate();
        model.endDate = datum.getEndDate();
        model.startTime = datum.getStartTime();
        model.endTime = datum.getEndTime();
        model.mon = datum.getMon();
        model.tue = datum.getTue();
        model.wed = datum.getWed();
        model.thu = datum.getThu();
        model.fri = datum.getFri();
        model.sat = datum.getSat();
        model.sun = datum.getSun();
        return model;
    }

    public Long getId() {
        return id;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    public String getLbsName() {
        return lbsName;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getType() {
        return type;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getDelay() {
        return delay;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    /**
     * The only public setter. Other fields change only through Builder or O2OLBSGeoModelDao in
     * this package.
     */
    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getMon() {
        return mon;
    }

    public Integer getTue() {
        return tue;
    }

    public Integer getWed() {
        return wed;
    }

    public Integer getThu() {
        return thu;
    }

    public Integer getFri() {
        return fri;
    }

    public Integer getSat() {
        return sat;
    }

    public Integer getSun() {
        return sun;
    }
}
