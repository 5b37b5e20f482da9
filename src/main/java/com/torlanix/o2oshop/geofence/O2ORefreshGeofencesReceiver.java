package com.torlanix.o2oshop.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.LbsGeofenceService;

/**
 * Receives the geofence refresh alarm and starts the geofence service again, which fetches the
 * stores near the device, registers them and sets the next alarm.
 */
public class O2ORefreshGeofencesReceiver extends BroadcastReceiver {
    /**
     * The refresh alarm's action. Changing it here means changing it wherever the alarm is set.
     */
    public static final String ACTION = "com.torlanix.o2oshop.geofence.REFRESH_GEOFENCES";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, LbsGeofenceService.class);
        // Stopping first makes the next start create the service anew, so its setup runs again
        // even if it was still running.
        context.stopService(service);
        context.startService(service);
    }
}
