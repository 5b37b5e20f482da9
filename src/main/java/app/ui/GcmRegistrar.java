/*
 * Obtains a GCM registration token and posts it on the default EventBus as a GCMRegEvent carrying
 * the caller's tag. register reuses the token saved in MemberPreferences only when the version
 * code stored in the "TorlanixGCMRegister" preferences equals the current one. Otherwise a new
 * thread fetches a token from InstanceID, saves it and posts the event, or posts GCMFailEvent on
 * IOException. Only saveAppVersion writes that stored version.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.iid.InstanceID;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;

import java.io.IOException;

import de.greenrobot.event.EventBus;

public final class GcmRegistrar {
    private static String APP_VERSION_KEY = "nineyigcm.register.appver";
    private Context context;

    public GcmRegistrar(Context context) {
        this.context = context;
    }

    public static void saveToken(String token) {
        new MemberPreferences().putString("com.torlanix.gcm.token", token);
    }

    private String getSavedToken() {
        String savedToken = new MemberPreferences().getString("com.torlanix.gcm.token");

        if (savedToken.isEmpty()) {
            return "";
        }

        final SharedPreferences preferences = context.getSharedPreferences("TorlanixGCMRegister", 0);
        // The Integer.MIN_VALUE default differs from the 0 fallback and from real version codes,
        // so a version that was never saved forces a new token.
        final int registeredVersion = preferences.getInt(APP_VERSION_KEY, Integer.MIN_VALUE);
        final int currentVersion = getAppVersionCode();
        if (registeredVersion != currentVersion) {
            return "";
        }

        return savedToken;
    }

    //Get app version code
    private int getAppVersionCode() {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }

        return versionCode;
    }

    public final void saveAppVersion() {
        final SharedPreferences preferences = context.getSharedPreferences("TorlanixGCMRegister", 0);
        final int currentVersion = getAppVersionCode();
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(APP_VERSION_KEY, currentVersion);
        // commit writes synchronously and returns only after the preferences are stored.
        editor.commit();
    }

    public static String fetchToken() throws IOException {
        InstanceID instanceID = InstanceID.getInstance(AppContext.getInstance());
        return instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM", null);
    }

    public final void register(int sendEventTag) {
        // Without Play Services nothing is posted, so listeners get neither a success event nor a
        // failure event.
        if (AppHelper.checkPlayServices(AppContext.getInstance())) {
            String regId = getSavedToken();
            if (regId.isEmpty()) {
                // getToken blocks on network work, so it runs on its own thread; this method
                // returns at once and the event arrives later from that thread.
                new Thread(new RegisterTask(sendEventTag)).start();
                return;
            }
            // A cached token is posted synchronously on the caller's thread.
            EventBus.getDefault().post(new GCMRegEvent(regId, sendEventTag));

        } else {
            AppHelper.noOp();
        }
    }

    final class RegisterTask implements Runnable {
        private int requestId;
        private GcmRegistrar owner = GcmRegistrar.this;

        public RegisterTask(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            try {
                AppHelper.noOp();
                final String regId = GcmRegistrar.fetchToken();
                GcmRegistrar.saveToken(regId);
                // The new token is saved, but the app version is not, so later reuse still depends
                // on saveAppVersion.
                EventBus.getDefault().post(new GCMRegEvent(regId, requestId));

            } catch (IOException e) {
                // Fall back to the Android ID when the telephony device id is missing
                Context ownerContext = owner.context;
                String deviceId = ((TelephonyManager) ownerContext.getSystemService("phone")).getDeviceId();
                if (deviceId == null) {
                    deviceId = Settings.Secure.getString(ownerContext.getContentResolver(), "android_id");
                }
                // The failure is only logged with the device id and the failure event; no retry is
                // made.
                Crashlytics.logException(
                    new Exception("Message: " + e.getMessage() + " DeviceId: " + deviceId));
                EventBus.getDefault().post(new GCMFailEvent(requestId));
            }
        }
    }
}
