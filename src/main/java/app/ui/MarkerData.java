/*
 * Pairs a map marker with the location record it was drawn for, so a tapped marker can be traced
 * back to its data and position; it also carries a static helper that measures the action bar
 * height in pixels.
 */
package app.ui;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * Map Marker和LocationListDataList之間的中繼資料
 */
public class MarkerData {
    public Marker marker;
    public LocationListDataList locationData;

    public MarkerData() {}

    public static int getActionBarHeight() {
        int barHeight = 0;
        int abSize = 0;
        TypedValue tv = new TypedValue();
        // If the theme defines no action bar size, both parts stay 0 and the method returns 0.
        if (AppContext.getInstance().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            DisplayMetrics dm = AppContext.getInstance().getResources().getDisplayMetrics();
            // For example a 56dp bar at density 2.0 gives 112 px; below Lollipop 12 more pixels
            // are added, giving 124.
            barHeight = TypedValue.complexToDimensionPixelSize(tv.data, dm);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                abSize = 12;
            }
        }
        return barHeight + abSize;
    }

    public MarkerData(Marker marker, LocationListDataList locationData) {
        this.marker = marker;
        this.locationData = locationData;
    }

    public Marker getMarker() {
        return marker;
    }

    public LocationListDataList getLocationData() {
        return locationData;
    }

    /**
     * Copies the marker's current latitude and longitude into a new LatLng, so the marker must be
     * non-null.
     */
    public LatLng getLatLng() {
        LatLng latLng = new LatLng(this.marker.getPosition().latitude, this.marker.getPosition().longitude);
        return latLng;
    }
}
