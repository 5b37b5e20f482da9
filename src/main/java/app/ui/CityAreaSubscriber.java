/*
 * Casts each emitted value to CityAreaListRoot and passes it to the location list fragment's
 * static handler; error handling is inherited from ErrorSubscriber.
 */
package app.ui;

import com.torlanix.data.model.newo2o.CityAreaListRoot;

final class CityAreaSubscriber extends ErrorSubscriber {
    private LocationListFragment presenter;

    CityAreaSubscriber(LocationListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        // Any value of another type throws ClassCastException here.
        CityAreaListRoot response = (CityAreaListRoot) object;
        LocationListFragment.handleCityAreas(presenter, response);
    }
}
