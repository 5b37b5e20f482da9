/*
 * Runs on the UI thread for each ranging result. It looks for one specific beacon within close
 * range and reports it together with the member code. The beacon's identifiers are turned into
 * strings, and the ID1 string is upper-cased so the UUID comparison does not depend on case. On a
 * match, it builds a location-reward request, sends it through the owning fragment and stops
 * ranging.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;

import com.foxykeep.datadroid.requestmanager.Request;

import org.altbeacon.beacon.Beacon;

final class BeaconRangeTask implements Runnable {
    private BeaconRangeForwarder listener;
    private Collection beacons;

    BeaconRangeTask(BeaconRangeForwarder listener, Collection beacons) {
        this.listener = listener;
        this.beacons = beacons;
    }

    @Override
    public final void run() {
        // An empty result does nothing; the outer loop only exists to walk the iterator once and
        // then return.
        if (this.beacons.size() > 0) {
            Iterator beaconIterator = this.beacons.iterator();
            while (true) {
                Beacon beaconObj;
                while (beaconIterator.hasNext()) {
                    beaconObj = (Beacon) beaconIterator.next();
                    String beaconUuid = String.valueOf(beaconObj.getId1()).toUpperCase();
                    String beaconId2 = String.valueOf(beaconObj.getId2());
                    String beaconId3 = String.valueOf(beaconObj.getId3());
                    // The third identifier is read twice because the request factory takes it in
                    // two argument positions.
                    String beaconId3Copy = String.valueOf(beaconObj.getId3());
                    // The member code is read from the fragment's text field at the moment each
                    // beacon is examined.
                    String memberCode = this.listener.fragment.memberCodeText.getText().toString();
                    // Only the store beacon counts, and only when it is immediate or near
                    if (beaconUuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077") && (BeaconDistance.proximityOf(beaconObj.getDistance()).equals(BeaconLocationFragment.BeaconProximity.Immediate.name()) || BeaconDistance.proximityOf(beaconObj.getDistance()).equals(BeaconLocationFragment.BeaconProximity.Near.name()))) {
                        // The request type is the fixed string passed here, and both trailing
                        // numeric arguments are zero.
                        Request request = RequestFactory.newLocationWizardRequest(beaconUuid, beaconId2, beaconId3, beaconId3Copy, memberCode, "LocationRewardPoint", 0, 0);
                        this.listener.fragment.sendRequest(request);
                        BeaconLocationFragment.stopRanging(this.listener.fragment);
                    }
                }
                return;
            }
        }
    }
}
