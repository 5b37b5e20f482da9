// Stand-in for Play services' GeofencingApi: watches the geofences against the fixes handed to the fused location stand-in.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * When a fix enters or leaves a geofence that reports that transition, the geofence's
 * PendingIntent is sent with the extras that GeofencingEvent.fromIntent reads.
 */
public class GeofencingApi {

    private final Map<String, Geofence> geofences = new LinkedHashMap<String, Geofence>();
    private final Map<String, PendingIntent> pendingIntents = new LinkedHashMap<String, PendingIntent>();
    private final Set<String> inside = new HashSet<String>();

    GeofencingApi() {
    }

    /** A geofence with the request id of an earlier one replaces it. */
    public synchronized void addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        // Play services' addGeofences returns a PendingResult with the status; this stub registers
        // the geofences at once and returns nothing.
        for (Geofence geofence : request.getGeofences()) {
            geofences.put(geofence.getRequestId(), geofence);
            pendingIntents.put(geofence.getRequestId(), pendingIntent);
            inside.remove(geofence.getRequestId());
        }
    }

    synchronized void onLocation(Context context, Location location) {
        Map<PendingIntent, ArrayList<String>> entered = new LinkedHashMap<PendingIntent, ArrayList<String>>();
        Map<PendingIntent, ArrayList<String>> left = new LinkedHashMap<PendingIntent, ArrayList<String>>();
        float[] distance = new float[1];
        for (Geofence geofence : geofences.values()) {
            String id = geofence.getRequestId();
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    geofence.latitude, geofence.longitude, distance);
            boolean isInside = distance[0] <= geofence.radius;
            if (isInside == inside.contains(id)) {
                continue;
            }
            if (isInside) {
                inside.add(id);
            } else {
                inside.remove(id);
            }
            int transition = isInside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            if (geofence.reports(transition)) {
                Map<PendingIntent, ArrayList<String>> target = isInside ? entered : left;
                if (!target.containsKey(pendingIntents.get(id))) {
                    target.put(pendingIntents.get(id), new ArrayList<String>());
                }
                target.get(pendingIntents.get(id)).add(id);
            }
        }
        send(context, entered, Geofence.GEOFENCE_TRANSITION_ENTER);
        send(context, left, Geofence.GEOFENCE_TRANSITION_EXIT);
    }

    private static void send(Context context, Map<PendingIntent, ArrayList<String>> transitions, int transition) {
        for (Map.Entry<PendingIntent, ArrayList<String>> entry : transitions.entrySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
            fillIn.putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, entry.getValue());
            try {
                entry.getKey().send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                // The app cancelled the intent: nobody is left to tell.
            }
        }
    }
}
