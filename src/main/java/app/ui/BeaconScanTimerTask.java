package app.ui;

import java.util.TimerTask;

/**
 * The check-in screen's one-second tick; it counts only while scanning is on.
 */
final class BeaconScanTimerTask extends TimerTask {

    private BeaconFragment fragment;

    BeaconScanTimerTask(BeaconFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void run() {
        // Ticks while scanning is off are skipped, so the count covers scanning time only. This
        // runs on the Timer's own thread.
        if (this.fragment.scanEnabled) {
            BeaconFragment.countScanTick(this.fragment);
        }
    }
}
