/*
 * Receives beacon ranging results and hands them to the UI thread as a BeaconRangeTask. The task
 * reads a text view and sends a request through the fragment, which is why it has to run there.
 */
package app.ui;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

final class BeaconRangeForwarder implements RangeNotifier {
    final BeaconLocationFragment fragment;

    BeaconRangeForwarder(BeaconLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // A fragment without an activity is detached, so results that arrive then are dropped.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new BeaconRangeTask(this, beacons));
        }
    }
}
