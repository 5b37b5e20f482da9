/*
 * Shows a location list in the fragment; when built with refresh set, it clears the fragment's
 * current locations before showing the new ones.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListRoot;

final class LocationListSubscriber extends ErrorSubscriber {
    private LocationListFragment owner;
    private boolean refresh;

    LocationListSubscriber(LocationListFragment fragment, boolean shouldRefresh) {
        owner = fragment;
        refresh = shouldRefresh;
    }

    @Override
    public final void onNext(Object data) {
        LocationListRoot locationList = (LocationListRoot) data;
        if (refresh) {
            LocationListFragment.clearLocations(owner);
        }
        LocationListFragment.showLocations(owner, locationList);
    }
}
