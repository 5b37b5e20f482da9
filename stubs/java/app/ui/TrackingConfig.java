// Stand-in for the AppsFlyer SDK's logger (AFLogger), which the app's inlined SDK parts call under this name: it writes to the Android log.
package app.ui;

import android.util.Log;

public class TrackingConfig {
    private static final String TAG = "AppsFlyer";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
