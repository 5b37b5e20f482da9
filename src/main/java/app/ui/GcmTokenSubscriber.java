/*
 * Handles the server's reply to a GCM token upload. On return code API0001 it stores the token,
 * saves the app version and marks the welcome activity ready before asking it to handle its launch
 * intent. Any other code leaves that state untouched.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

public final class GcmTokenSubscriber extends ErrorSubscriber {
    private WelcomePageActivity activity;
    private String gcmToken;

    public GcmTokenSubscriber(WelcomePageActivity activity, String gcmToken2) {
        this.activity = activity;
        this.gcmToken = gcmToken2;
    }

    @Override
    public final void onNext(Object object) {
        ReturnCode response = (ReturnCode) object;

        // Runs on every reply, whatever its code, so SingletonHelper.instance is never null after
        // this point.
        if (SingletonHelper.instance == null) {
            SingletonHelper.instance = new SingletonHelper();
        }

        if (response.ReturnCode.equals(ApiReturnCode.API0001.toString())) {
            new MemberPreferences().putString(
                    "com.torlanix.gcm.token",
                    gcmToken
            );

            new GcmRegistrar(activity).saveAppVersion();

            // Both flags are set before handleLaunchIntent is called, so that call sees data ready
            // and no launch pending.
            WelcomePageActivity.setDataReady(activity, true);
            WelcomePageActivity.setLaunchPending(activity, false);
            WelcomePageActivity.handleLaunchIntent(activity);
        }
    }
}
