/*
 * When a marker's info window closes, hides the fragment's shop list button and stops it taking
 * clicks; MarkerClickListener turns clicks back on.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseListener implements GoogleMap.OnInfoWindowCloseListener {
    private ShopMapFragment owner;

    InfoWindowCloseListener(ShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClose(Marker marker) {
        owner.shopListButton.setVisibility(View.INVISIBLE);
        owner.shopListButton.setClickable(false);
    }
}
