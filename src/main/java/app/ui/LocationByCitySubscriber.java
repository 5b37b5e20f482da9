/*
 * Shows a city-filtered location list in the fragment, first clearing the fragment's current
 * locations when built for a refresh.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class LocationByCitySubscriber extends ErrorSubscriber {
    private LocationListFragment owner;
    private boolean refresh;

    LocationByCitySubscriber(LocationListFragment fragment, boolean shouldRefresh) {
        owner = fragment;
        refresh = shouldRefresh;
    }

    @Override
    public final void onNext(Object data) {
        // The cast expects the stream to emit LocationListByCityRoot; any other type throws
        // ClassCastException.
        LocationListByCityRoot locationList = (LocationListByCityRoot) data;
        if (refresh) {
            LocationListFragment.clearLocations(owner);
        }
        LocationListFragment.showLocations(owner, locationList);
    }
}
