/*
 * Orders location entries by straight-line distance to an origin, nearest first. Each distance
 * comes from Location.distanceBetween on the entry's string latitude and longitude. The origin
 * starts at a fixed default point and can be moved with setOrigin.
 */
package app.ui;

import android.location.Location;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {

    private Origin origin;

    private static final Origin DEFAULT_ORIGIN = new Origin();

    @Override
    public int compare(Object o1, Object o2) {
        LocationListDataList l1;
        LocationListDataList l2;

        l1 = (LocationListDataList) o1;
        l2 = (LocationListDataList) o2;

        float[] d1 = computeDistances(l1);
        float[] d2 = computeDistances(l2);
        boolean empty1 = d1 == null || d1.length == 0;
        boolean empty2 = d2 == null || d2.length == 0;

        if (empty1 && empty2) {
            return 0;
        } else if (empty1 && !empty2) {
            return -1;
        } else if (!empty1 && empty2) {
            return 1;
        }

        // Index 0 of distanceBetween's results is the distance in meters, so a smaller distance
        // sorts earlier.
        return Float.compare(d1[0], d2[0]);
    }


    public DistanceComparator() {
        this.setOrigin(DEFAULT_ORIGIN.latitude, DEFAULT_ORIGIN.longitude);
    }

    /**
     * The Origin object is reused, so changing it affects every later comparison made by this
     * comparator.
     */
    void setOrigin(double latitude, double longitude) {
        if (origin == null) {
            origin = new Origin();
        }

        origin.latitude = latitude;
        origin.longitude = longitude;
    }

    private float[] computeDistances(LocationListDataList l) {
        // Double.parseDouble throws NumberFormatException on text that is not a number and
        // NullPointerException on null, and either one escapes out of the sort.
        Double fromLat = Double.parseDouble(l.getLatitude());
        Double fromLng = Double.parseDouble(l.getLongitude());
        Double toLat = origin.latitude;
        Double toLng = origin.longitude;

        float[] r = new float[3];
        Location.distanceBetween(fromLat, fromLng, toLat, toLng, r);
        return r;
    }

    static final class Origin {
        double longitude;
        double latitude;
    }

    static {
        // Runs once when the class initializes, before any constructor copies these values into
        // origin.
        DEFAULT_ORIGIN.latitude = 25.038141;
        DEFAULT_ORIGIN.longitude = 121.550246;
    }
}
