// Stand-in for Play services' FusedLocationProviderApi: the location fixes are the ones a test or run hands to setMockLocation.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each fix handed in goes to every listener that asks for updates, and to the geofences; a
 * listener that asks after a fix was handed in gets that fix at once.
 */
public class FusedLocationProviderApi {

    private final GeofencingApi geofencingApi;
    private final CopyOnWriteArrayList<LocationListener> listeners = new CopyOnWriteArrayList<LocationListener>();
    private Location lastLocation;

    FusedLocationProviderApi(GeofencingApi geofencingApi) {
        this.geofencingApi = geofencingApi;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        listeners.addIfAbsent(listener);
        if (lastLocation != null) {
            listener.onLocationChanged(new Location(lastLocation));
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * This stub needs no setMockMode call, unlike Play services, where mock mode must be on first.
     */
    public void setMockLocation(GoogleApiClient client, Location location) {
        lastLocation = new Location(location);
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(new Location(location));
        }
        geofencingApi.onLocation(client.getContext(), location);
    }
}
