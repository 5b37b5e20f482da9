/*
 * Subscriber for the welcome page's login call. It saves the register date for every result. On an
 * API0001 code it stores the auth token, GUID and device id, then tells the activity to launch.
 * Any other code shows the server's message in a dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

public final class WelcomeLoginSubscriber extends ErrorSubscriber {
    final WelcomePageActivity activity;

    public WelcomeLoginSubscriber(final WelcomePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        final ReturnCode returnCode = (ReturnCode) o;

        // The shared helper is created on first use, and the register date is saved before the
        // code is checked, so failures save it too.
        if (SingletonHelper.instance == null) {
            SingletonHelper.instance = new SingletonHelper();
        }
        SingletonHelper.instance.saveRegisterDate();

        // Success is an exact string match with API0001's toString.
        if (returnCode.ReturnCode.equals(ApiReturnCode.API0001.toString())) {
            AppPreferences preferences = AppPreferences.getInstance(activity);
            // The token is written to the app preferences and the cookie store, and Data is kept
            // as the GUID in member preferences.
            preferences.preferences.edit()
                    .putString("com.torlanix.cookie.uauth", returnCode.uAUTH)
                    .apply();
            new MemberPreferences()
                    .putString("com.torlanix.app.guid", returnCode.Data);

            CookieUtils.setAuthCookies(
                    "uAUTH",
                    returnCode.uAUTH);

            // The udid is copied into the session preferences, and commit writes it synchronously
            // before the launch steps run.
            EnumUtils userSession = WelcomePageActivity.getUserSession(activity);
            EnumUtils session = WelcomePageActivity.getUserSession(activity);
            String udid = session.getUdid();
            SharedPreferences.Editor editor = userSession.preferences.edit();
            editor.putString("udidhelper.udid.param", udid);
            editor.commit();

            // Both flags are set before handleLaunchIntent, so it sees the data as ready and a
            // launch as pending.
            WelcomePageActivity.setDataReady(activity, true);
            WelcomePageActivity.setLaunchPending(activity, true);
            WelcomePageActivity.handleLaunchIntent(activity);
        } else {
            // Only the server message and one button are shown, and the button's listener is built
            // from this subscriber.
            new AlertDialog.Builder(activity)
                    .setMessage(returnCode.Message)
                    .setPositiveButton(R.string.btn_dialog_invalid_create_account_ok, new FinishActivityClickListener2(this))
                    .show();
        }
    }
}
