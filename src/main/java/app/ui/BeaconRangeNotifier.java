package app.ui;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.Collection;

/**
 * Hands the beacons ranged for the check-in screen to its UI thread, where the member code is read
 * and the bind request sent.
 */
final class BeaconRangeNotifier implements RangeNotifier {
    final BeaconFragment fragment;

    BeaconRangeNotifier(BeaconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new BeaconMatchRunnable(this, beacons));
        }
    }
}
