/*
 * On a marker tap, makes the shop list button clickable, and when the marker id maps to stored
 * marker data, selects that shop and shows the button.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    private ShopMapFragment owner;

    MarkerClickListener(ShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        owner.shopListButton.setClickable(true);
        final MarkerData markerData = (MarkerData) ShopMapFragment.getMarkerMap(owner).get(marker.getId());

        if (markerData != null) {
            owner.selectedShop = markerData.getLocationData();
            owner.shopListButton.setVisibility(View.VISIBLE);
        }

        // Returning false lets the map run its default behaviour, centring on the marker and
        // opening its info window.
        return false;
    }
}
