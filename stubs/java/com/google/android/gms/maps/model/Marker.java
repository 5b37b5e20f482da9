// Stand-in for Play services' maps Marker: a marker the app added, with its info window state.
package com.google.android.gms.maps.model;

public final class Marker {

    /** What a marker tells its map when its info window opens or closes. */
    public interface InfoWindowHost {
        void onInfoWindowShown(Marker marker);

        void onInfoWindowHidden(Marker marker);
    }

    private final String id;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final InfoWindowHost host;
    private boolean infoWindowShown;

    public Marker(String id, MarkerOptions options, InfoWindowHost host) {
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.host = host;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        if (!infoWindowShown) {
            infoWindowShown = true;
            host.onInfoWindowShown(this);
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            host.onInfoWindowHidden(this);
        }
    }
}
