/*
 * Handles taps on a marker's info window: on the shop list map it posts the marker to the
 * fragment's marker handler, and on the detail map it does nothing.
 */
package app.ui;

import android.os.Message;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    private ShopMapFragment owner;

    InfoWindowClickListener(ShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        if (owner.shopType == ShopMapFragment.ShopType.SHOP_TYPE_LIST) {
            // Posting through the handler runs onMarkerMessage later from the message queue
            // instead of inside the map callback.
            final Message msg = Message.obtain();
            msg.obj = marker;
            ShopMapFragment.getMarkerMessageHandler(owner).sendMessage(msg);
        } else if (owner.shopType == ShopMapFragment.ShopType.SHOP_TYPE_DETAIL) {
        }
    }
}
