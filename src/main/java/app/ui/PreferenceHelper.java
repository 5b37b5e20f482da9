/*
 * Wraps the default shared preferences to store an ad tracking id with an expiry time, and offers
 * a static heap-usage check.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    public SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void saveAdTrackId(String adTrackId) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("AdTrackingHelper.adtrackid", adTrackId);
        // stored id expires one day from now
        editor.putLong("AdTrackingHelper.timekey", System.currentTimeMillis() + 86400000L);
        editor.commit();
    }

    public PreferenceHelper() {
    }

    public static boolean isMemoryLow() {
        double d2 = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        double d3 = Runtime.getRuntime().maxMemory();
        // Used heap divided by the maximum heap the runtime may use; for example, 240 MB used of
        // 256 MB gives 0.9375, which is above 0.9, so the result is true.
        return d2 / d3 > 0.9;
    }
}
