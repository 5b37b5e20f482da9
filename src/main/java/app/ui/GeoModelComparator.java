package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.Comparator;

/**
 * Orders the stores whose geofences the device entered together, the one with the smallest radius,
 * and so the nearest, first.
 */
final class GeoModelComparator implements Comparator<O2OLBSGeoModel> {
    @Override
    public final int compare(O2OLBSGeoModel first, O2OLBSGeoModel second) {
        return Float.compare(first.getRadius(), second.getRadius());
    }
}
