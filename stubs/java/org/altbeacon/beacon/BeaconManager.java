// Stand-in for AltBeacon's BeaconManager: binding calls the consumer back, and ranging reports the beacons a test or run hands to rangeBeacons.
package org.altbeacon.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconManager {

    private static BeaconManager instance;

    private final Context context;
    private final List<BeaconParser> beaconParsers = new CopyOnWriteArrayList<BeaconParser>();
    private final List<BeaconConsumer> consumers = new CopyOnWriteArrayList<BeaconConsumer>();
    private final List<Region> rangedRegions = new CopyOnWriteArrayList<Region>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RangeNotifier rangeNotifier;

    private BeaconManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager(context);
        }
        return instance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    /** Beacons come only when handed in, so there are no scan periods. */
    public void setBackgroundBetweenScanPeriod(long millis) {
    }

    /** Whether the device's Bluetooth is on. */
    public boolean checkAvailability() {
        // Gives false when no adapter is found; AltBeacon instead throws BleNotAvailableException
        // on a device without Bluetooth LE.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Calls the consumer's onBeaconServiceConnect on the main thread, unless it unbinds first. */
    public void bind(final BeaconConsumer consumer) {
        if (consumers.contains(consumer)) {
            return;
        }
        consumers.add(consumer);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (consumers.contains(consumer)) {
                    consumer.onBeaconServiceConnect();
                }
            }
        });
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
        if (consumers.isEmpty()) {
            rangedRegions.clear();
        }
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        rangeNotifier = notifier;
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        if (!rangedRegions.contains(region)) {
            rangedRegions.add(region);
        }
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }

    /** Reports the beacons to the range notifier for each region being ranged, those the region matches. */
    public void rangeBeacons(Collection<Beacon> beacons) {
        RangeNotifier notifier = rangeNotifier;
        if (notifier == null) {
            return;
        }
        for (Region region : rangedRegions) {
            List<Beacon> matching = new ArrayList<Beacon>();
            for (Beacon beacon : beacons) {
                if (region.matchesBeacon(beacon)) {
                    matching.add(beacon);
                }
            }
            notifier.didRangeBeaconsInRegion(matching, region);
        }
    }
}
