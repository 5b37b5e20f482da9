/*
 * Holds an activity reference, which PositiveClickListener later finishes, and offers a static
 * check of whether a package is installed.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;

public class ActivityHolder2 {
    Activity activity;

    public ActivityHolder2(BaseActionBarActivity baseActionBarActivity) {
        this.activity = baseActionBarActivity;
    }

    /**
     * Scans every installed package, queried with flags 0, and returns on the first exact name
     * match; it returns false when nothing matches.
     */
    public static boolean isPackageInstalled(String packageName) {
        for (PackageInfo info : AppContext.getApp().getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public ActivityHolder2() {
    }
}
