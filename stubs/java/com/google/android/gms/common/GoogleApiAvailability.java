// Stand-in for Play services' GoogleApiAvailability: the stand-ins under com.google.android.gms are the Play services here, so they are always available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS in this stub, unlike Play services, which checks the device.
        return ConnectionResult.SUCCESS;
    }
}
