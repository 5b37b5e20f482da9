/*
 * Subscriber that casts each received item to LocationListByCityRoot and passes it to
 * LocationListFragment.showLocations; when built with true, it first calls clearLocations on the
 * fragment.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class LocationListSubscriber2 extends ErrorSubscriber {
    private LocationListFragment bird;
    private boolean ant;
    LocationListSubscriber2(LocationListFragment truck, boolean b) {
        this.bird = truck;
        this.ant = b;
    }
    @Override
    public final void onNext(Object o) {
        LocationListByCityRoot root = (LocationListByCityRoot) o;
        if (ant != false) {
            LocationListFragment.clearLocations(bird);
        }

        LocationListFragment.showLocations(bird, root);
    }
}
