// Stand-in for Play services' GeofencingRequest: the geofences to watch.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingRequest {

    private final List<Geofence> geofences;

    private GeofencingRequest(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<Geofence>();

        public Builder addGeofences(List<Geofence> geofences) {
            this.geofences.addAll(geofences);
            return this;
        }

        /**
         * An empty list builds here, unlike Play services, which throws when no geofence was
         * added.
         */
        public GeofencingRequest build() {
            return new GeofencingRequest(new ArrayList<Geofence>(geofences));
        }
    }
}
