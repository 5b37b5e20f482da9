// Stand-in for Play services' Geofence: a circle with the transitions that should be reported for it.
package com.google.android.gms.location;

public final class Geofence {

    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    private final String requestId;
    private final int transitionTypes;
    final double latitude;
    final double longitude;
    final float radius;

    private Geofence(Builder builder) {
        requestId = builder.requestId;
        transitionTypes = builder.transitionTypes;
        latitude = builder.latitude;
        longitude = builder.longitude;
        radius = builder.radius;
    }

    public String getRequestId() {
        return requestId;
    }

    boolean reports(int transition) {
        return (transitionTypes & transition) != 0;
    }

    public static final class Builder {
        private String requestId;
        private int transitionTypes;
        private double latitude;
        private double longitude;
        private float radius;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** Fixes are handed in by hand here, so geofences do not expire. */
        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /**
         * Unlike Play services, whose build throws when the request id, transition types, region
         * or expiration is not set, this stub builds with whatever was set.
         */
        public Geofence build() {
            return new Geofence(this);
        }
    }
}
