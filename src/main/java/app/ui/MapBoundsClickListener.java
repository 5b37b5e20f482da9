/*
 * Animates the fragment's map so that the user's location and the first shop in the list both fit
 * on screen.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torlanix.data.model.newo2o.LocationListDataList;

final class MapBoundsClickListener implements View.OnClickListener {
    private ShopMapFragment fragment;

    MapBoundsClickListener(ShopMapFragment activity) {
        fragment = activity;
    }

    @Override
    public final void onClick(View v) {
        // Without a known user location there is nothing to frame, so the tap is ignored.
        if (fragment.myLocation == null) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Only the first shop is included. Its latitude and longitude are strings, so
        // Double.parseDouble throws NumberFormatException if either is not numeric. With an empty
        // list the bounds hold only the user's location.
        if (fragment.shopList.size() > 0) {
            boundsBuilder.include(new LatLng(Double.parseDouble(((LocationListDataList) fragment.shopList.get(0)).getLatitude()),
                    Double.parseDouble(((LocationListDataList) fragment.shopList.get(0)).getLongitude())));
        }
        boundsBuilder.include(new LatLng(fragment.myLocation.getLatitude(), fragment.myLocation.getLongitude()));
        // The 50 is the padding in pixels between the bounds and the map edges.
        fragment.map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
    }
}
