/*
 * Subclass of O2OLBSGeoModel that adds no members of its own.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

public final class O2OLocationModel extends O2OLBSGeoModel {
}
