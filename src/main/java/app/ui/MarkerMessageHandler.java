/*
 * Handler that takes the Marker carried in a message's obj and passes it, with the owning
 * fragment, to ShopMapFragment.onMarkerMessage.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.maps.model.Marker;

final class MarkerMessageHandler extends Handler {
    private ShopMapFragment owner;

    MarkerMessageHandler(ShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Each message must carry a Marker; any other obj fails the cast.
        final Marker marker = (Marker) msg.obj;
        ShopMapFragment.onMarkerMessage(owner, marker);

    }
}
