// Stand-in for AltBeacon's BeaconParser: the layout of the beacons to decode; beacons come to the stand-in already decoded.
package org.altbeacon.beacon;

public class BeaconParser {

    public BeaconParser setBeaconLayout(String beaconLayout) {
        return this;
    }
}
