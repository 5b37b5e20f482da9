// Stand-in for Play services' LocationServices: the fused location and geofencing stand-ins.
package com.google.android.gms.location;

public final class LocationServices {

    public static final Object API = "LocationServices.API";

    public static final GeofencingApi GeofencingApi = new GeofencingApi();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi(GeofencingApi);

    private LocationServices() {
    }
}
