/*
 * A process-wide wrapper around a Play Services client that delivers high-accuracy fused location
 * updates every 10 seconds. Callers get the singleton, set callback, then call connect. When the
 * client connects, onConnected requests updates, and each fix is stored in lastLocation and passed
 * to callback. disconnect removes the updates and closes the client. startLocationUpdates and
 * stopLocationUpdates only work while connected. getLastLocation returns a fixed point until the
 * first fix arrives.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * In milliseconds: 10000 ms is 10 seconds, used as both the normal and the fastest interval.
     */
    private static final long LOCATION_INTERVAL = 10000;
    private static LocationHelper instance;
    private GoogleApiClient apiClient;
    public LocationCallback callback;
    public Location lastLocation;
    private boolean hasPermission = false;
    private Context appContext;

    /**
     * Permission is checked here and again by connect, so a permission granted later is seen.
     * Without Play Services, apiClient stays null and every client method does nothing.
     */
    private LocationHelper(Context context) {
        hasPermission = PermissionChecker.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        appContext = context.getApplicationContext();

        boolean playServicesAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS;
        if (playServicesAvailable) {
            apiClient = new GoogleApiClient.Builder(appContext)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
    }

    /**
     * Only the first call's context is used; later arguments are ignored. The application context
     * is kept, so an Activity passed in is not held.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Considers enabled providers only. A name matches if it contains the gps or network provider
     * name; for example, ["passive", "network"] returns true at "network", and an empty list
     * returns false.
     */
    public final boolean isLocationAvailable() {
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> list = manager.getProviders(true);
        for (String provider : list) {
            if (provider.indexOf(LocationManager.GPS_PROVIDER) < 0 &&
                    provider.indexOf(LocationManager.NETWORK_PROVIDER) < 0) {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a fix, returns a new Location each time with the same coordinates as
     * getDefaultLocation, so a caller can change it without affecting later calls.
     */
    public final Location getLastLocation() {
        if (lastLocation == null) {
            Location location = new Location("gps");
            location.setLatitude(25.038141);
            location.setLongitude(121.550246);
            return location;
        } else {
            return lastLocation;
        }
    }

    public static Location getDefaultLocation() {
        Location location = new Location("gps");
        location.setLatitude(25.038141);
        location.setLongitude(121.550246);
        return location;
    }

    /**
     * Does nothing without permission or a client. If already connected, updates are requested
     * again when a callback is set.
     */
    public final void connect() {
        hasPermission = PermissionChecker.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            if (apiClient != null ? apiClient.isConnected() : false) {
                if (callback != null) {
                    // onConnected ignores its Bundle, so an empty one is passed.
                    onConnected(new Bundle());
                }
            } else if (apiClient != null) {
                apiClient.connect();
            }
        }
    }

    public final void disconnect() {
        if (apiClient != null) {
            if (apiClient != null ? apiClient.isConnected() : false) {
                // Updates are removed while the client is still connected, because the fused API
                // needs a connected client.
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
                apiClient.disconnect();
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only the callback is told; no retry or resolution is attempted here.
        if (callback != null) {
            callback.onLocationError();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (apiClient != null) {
            if (apiClient != null ? apiClient.isConnected() : false) {
                FusedLocationProviderApi api = LocationServices.FusedLocationApi;
                GoogleApiClient client = apiClient;
                LocationRequest request = LocationRequest.create();
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setInterval(LOCATION_INTERVAL);
                request.setFastestInterval(LOCATION_INTERVAL);
                api.requestLocationUpdates(client, request, this);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored before the callback runs, so getLastLocation already returns it inside
        // onLocationFound.
        lastLocation = location;
        if (callback != null) {
            callback.onLocationFound(location);
        }
    }

    /**
     * Does nothing unless the client is connected; it does not start a connection.
     */
    public final void startLocationUpdates() {
        if (apiClient != null) {
            if (apiClient != null ? apiClient.isConnected() : false) {
                FusedLocationProviderApi api = LocationServices.FusedLocationApi;
                GoogleApiClient client = apiClient;
                LocationRequest request = LocationRequest.create();
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setInterval(LOCATION_INTERVAL);
                request.setFastestInterval(LOCATION_INTERVAL);
                api.requestLocationUpdates(client, request, this);
            }
        }
    }

    /**
     * Keeps the client connected; only the update request is removed.
     */
    public final void stopLocationUpdates() {
        if (apiClient != null) {
            if (apiClient != null ? apiClient.isConnected() : false) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
        }
    }

    /**
     * Set on the public callback field; it gets each new fix and connection failures.
     */
    public interface LocationCallback {
        void onLocationFound(Location location);

        void onLocationError();
    }
}
