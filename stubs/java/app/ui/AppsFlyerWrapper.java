// Stand-in for the AppsFlyer SDK's main class (AppsFlyerLib, here under the name the app's inlined SDK parts use): no attribution service answers here, so events go nowhere.
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AppsFlyerWrapper {
    private static final AppsFlyerWrapper INSTANCE = new AppsFlyerWrapper();

    public static AppsFlyerWrapper getInstance() {
        return INSTANCE;
    }

    public static void setAppKey(String appKey) {
    }

    public static void setGcmProjectNumber(String projectNumber) {
    }

    public static void sendBackgroundStats(AppsFlyerWrapper tracker, Context context) {
    }

    public void init(Application application, String devKey) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void trackForeground(Activity activity, String eventName, Map<String, Object> eventValues) {
    }

    public void fetchDeepLinkData(Application application) {
    }

    public void sendRegistrationEvent(AppsFlyerWrapper tracker, Context context) {
    }
}
