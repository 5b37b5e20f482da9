package app.ui;

/**
 * Names how near a beacon is from the distance, in metres, that its signal gives.
 */
final class BeaconDistance {
    /**
     * Only holds the static helper, so it is never instantiated.
     */
    private BeaconDistance() {
    }

    /**
     * "Unknown" for a negative distance, "Immediate" under half a metre, "Near" up to three metres,
     * "Far" beyond.
     */
    static String proximityOf(double distance) {
        if (distance < 0) {
            return "Unknown";
        }
        if (distance < 0.5) {
            return "Immediate";
        }
        // Both bounds are inclusive for Near: 0.5 is Near, 3.0 is still Near, and 3.01 is Far.
        if (distance <= 3.0) {
            return "Near";
        }
        return "Far";
    }
}
