// Stand-in for Play services' GoogleMap: keeps the markers and camera the app sets and calls the app's listeners; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on a marker or its info window is handed in through performMarkerClick and
 * performInfoWindowClick. At most one info window is open at a time.
 */
public final class GoogleMap implements Marker.InfoWindowHost {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options, this);
        markers.add(marker);
        return marker;
    }

    /** The markers added, oldest first. */
    public List<Marker> getMarkers() {
        // Play services' GoogleMap has no such list; only this stub hands its markers back.
        return new ArrayList<Marker>(markers);
    }

    public void animateCamera(CameraUpdate update) {
        // The move takes effect at once here, unlike Play services, which animates it over time.
        cameraPosition = update.applyTo(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    /**
     * A tap on the marker: the listener first; unless it returns true, the camera centres on the
     * marker and its info window opens, as the map does by default.
     */
    public void performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        cameraPosition = new CameraPosition(marker.getPosition(), cameraPosition.zoom);
        marker.showInfoWindow();
    }

    /** A tap on the open info window of the marker. */
    public void performInfoWindowClick(Marker marker) {
        if (marker.isInfoWindowShown() && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    @Override
    public void onInfoWindowShown(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) {
            infoWindowMarker.hideInfoWindow();
        }
        infoWindowMarker = marker;
    }

    @Override
    public void onInfoWindowHidden(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        }
        if (infoWindowCloseListener != null) {
            infoWindowCloseListener.onInfoWindowClose(marker);
        }
    }
}
