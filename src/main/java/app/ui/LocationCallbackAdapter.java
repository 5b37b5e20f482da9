/*
 * Forwards LocationHelper callbacks to the location list fragment. An error shows the fragment's
 * error state. A found location stops further updates before the fragment handles it, and the
 * Location value itself is not passed on.
 */
package app.ui;

import android.location.Location;

final class LocationCallbackAdapter implements LocationHelper.LocationCallback {
    private LocationListFragment presenter;

    LocationCallbackAdapter(LocationListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLocationError() {
        presenter.showLocationError();
    }

    @Override
    public final void onLocationFound(Location location) {
        presenter.locationHelper.stopLocationUpdates();
        LocationListFragment.handleLocationFound(presenter);
    }
}
