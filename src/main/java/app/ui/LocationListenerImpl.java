package app.ui;

import android.location.Location;

/**
 * Once the first location fix comes, or none can be had, stops the location updates and connects
 * the service's Play services client, which asks for the stores near the last known location.
 */
final class LocationListenerImpl implements LocationHelper.LocationCallback {
    private LbsGeofenceService service;

    LocationListenerImpl(LbsGeofenceService service) {
        this.service = service;
    }

    @Override
    public final void onLocationFound(Location location) {
        // The first fix is enough, so updates stop before the client connects and asks for stores.
        LbsGeofenceService.disconnectLocationHelper(service);
        LbsGeofenceService.connectGoogleApiClient(service);
    }

    @Override
    public final void onLocationError() {
        // With no fix the client still connects, so stores are still asked for.
        LbsGeofenceService.connectGoogleApiClient(service);
    }
}
