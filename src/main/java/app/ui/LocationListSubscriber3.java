/*
 * Receives a location-by-city response, calls the fragment's loading handler when showProgress is
 * set, then passes the response to the fragment's list handler. The flag is fixed for each
 * subscriber when it is constructed.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class LocationListSubscriber3 extends ErrorSubscriber {
    private LocationListFragment presenter;
    private boolean showProgress;

    LocationListSubscriber3(LocationListFragment presenter, boolean showProgress) {
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public final void onNext(Object object) {
        LocationListByCityRoot response = (LocationListByCityRoot) object;

        // Runs before handleLocationList, so whatever showLoading sets up is in place when the
        // list is handled.
        if (showProgress) {
            LocationListFragment.showLoading(presenter);
        }

        LocationListFragment.handleLocationList(presenter, response);
    }
}
