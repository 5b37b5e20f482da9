package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.PermissionChecker;

/**
 * Whether the app may read the device's precise location.
 */
final class LocationPermissions {
    /**
     * Only fine location counts, so a coarse-only grant gives false.
     */
    final boolean isGranted(Context context) {
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
