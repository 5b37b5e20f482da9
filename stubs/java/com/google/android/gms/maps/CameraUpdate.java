// Stand-in for Play services' maps CameraUpdate: a camera move that the map applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    /** The position after the move; a move to bounds keeps the zoom, which needs the view's size. */
    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target, position.zoom);
    }
}
