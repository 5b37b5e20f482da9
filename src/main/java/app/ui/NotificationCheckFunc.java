/*
 * Rx step that decides the launch path from the app's notification status. When the status is
 * online, it sets up cookies, may save the session udid, checks the auth cookie and returns the
 * app-settings request. Any other status shows the server's offline message in a dialog and
 * returns an empty Observable.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

public final class NotificationCheckFunc implements Func1 {
    private WelcomePageActivity activity;

    public NotificationCheckFunc(WelcomePageActivity welcomePageActivity) {
        this.activity = welcomePageActivity;
    }

    @Override
    public final Object call(Object obj) {
        AppNotificationData appNotificationData = (AppNotificationData) obj;
        // Status must be non-null, because equals is called on it; any value other than "online"
        // takes the offline branch.
        if (appNotificationData.Status.equals("online")) {
            CookieUtils.initCookies(this.activity.getApplicationContext());
            // The identifier check runs only when saved auth cookies are restored; otherwise the
            // GCM registration path below is taken.
            if (CookieUtils.restoreAuthCookies(this.activity)) {
                EnumUtils udidHelper = WelcomePageActivity.getUserSession(this.activity);
                Context context = this.activity;
                // Falls back to ANDROID_ID when no device id is available
                String deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
                // When a refresh is needed, the session's current udid is saved under the
                // udidhelper key and a retry dialog is shown, and this path returns early without
                // GCM registration.
                if (udidHelper.needsUdidRefresh(deviceId == null ? Settings.Secure.getString(context.getContentResolver(), "android_id") : deviceId)) {
                    EnumUtils userSession = WelcomePageActivity.getUserSession(this.activity);
                    String udid = WelcomePageActivity.getUserSession(this.activity).getUdid();
                    SharedPreferences.Editor edit = userSession.preferences.edit();
                    edit.putString("udidhelper.udid.param", udid);
                    edit.commit();
                    WelcomePageActivity.showRetryDialog(this.activity);
                    WelcomePageActivity.checkAuthCookie(this.activity);
                    return TorlaNixApiClient.getAppSettings(2255);
                }
            }
            new GcmRegistrar(this.activity).register(0);
            WelcomePageActivity.checkAuthCookie(this.activity);
            return TorlaNixApiClient.getAppSettings(2255);
        }
        ActivityHolder2 routeHelper = WelcomePageActivity.getRouteHelper(this.activity);
        String str = appNotificationData.OfflineMessage;
        new AlertDialog.Builder(routeHelper.activity).setMessage(str).setPositiveButton(R.string.ok, new FinishHostListener(routeHelper)).setTitle(R.string.notice_title).setCancelable(false).show();
        // An empty Observable emits no items, so no settings request follows on this path.
        return Observable.empty();
    }
}
