// Stand-in for AltBeacon's Region: the beacons to range for; a null identifier matches any.
package org.altbeacon.beacon;

public class Region {

    private final String uniqueId;
    private final String id1;
    private final String id2;
    private final String id3;

    public Region(String uniqueId, String id1, String id2, String id3) {
        this.uniqueId = uniqueId;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
    }

    /** Regions with the same unique id are the same region. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Region && uniqueId.equals(((Region) o).uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    public boolean matchesBeacon(Beacon beacon) {
        return matches(id1, beacon.getId1()) && matches(id2, beacon.getId2()) && matches(id3, beacon.getId3());
    }

    private static boolean matches(String regionId, String beaconId) {
        return regionId == null || regionId.equalsIgnoreCase(beaconId);
    }
}
