package app.ui;

import java.util.TimerTask;

final class BeaconScanTask extends TimerTask {

    private BeaconLocationFragment fragment;

    BeaconScanTask(BeaconLocationFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void run() {
        // A tick counts only while the fragment asks for a rescan.
        if (this.fragment.shouldRescan) {
            BeaconLocationFragment.countScanTick(this.fragment);
        }
    }
}
