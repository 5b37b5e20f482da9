/*
 * Handles a click on the Facebook log-in button of LoginFragment. It hides the soft keyboard from
 * the phone field, reads the log-in and register start times, and sends a button event through the
 * shared analytics tracker. It then calls resume on the shared ConfigSingletonB config and ends
 * with onLogout on the shared app state. Each of those shared objects is checked for null, so a
 * missing one skips only its own step.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FacebookLoginClickListener implements View.OnClickListener {

    private LoginFragment fragment;

    FacebookLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 先隱藏keyboard
        InputMethodManager imm;
        AnimatedInputLayout editText_Phone;
        editText_Phone = fragment.phoneEditText;
        imm = (InputMethodManager) editText_Phone.context
              .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if it was shown explicitly.
        imm.hideSoftInputFromWindow(editText_Phone.editText.getWindowToken(), 0);

        // GA 追蹤時間開始
        AnalyticsTrackerHolder gah = LoginFragment.getGaTracker();
        long timeStart = 0;
        if (gah.tracker != null) {
            // Integer division truncates, so 1999 ms becomes 1.
            timeStart = (gah.tracker.startLoginTiming() / 1000); // changes milliseconds to seconds
        }

        AnalyticsTrackerHolder gah2 = LoginFragment.getGaTracker();
        long timeEnd = 0;
        if (gah2.tracker != null) {
            timeEnd = (gah2.tracker.startRegisterTiming() / 1000); // changes milliseconds to seconds
        }

        AnalyticsTrackerHolder gah3 = LoginFragment.getGaTracker();
        String category = fragment.getString(R.string.ga_event_category_login_reg);
        String action = fragment.getString(R.string.ga_event_action_btn);
        String label = fragment.getString(R.string.ga_label_fb_login);
        if (gah3.tracker != null) {
            gah3.tracker.sendEvent(category, action, label);
        }

        ConfigSingletonB csb = ConfigSingletonB.getInstance();
        if (csb.config != null) {
            // The phone log-in path calls start on this same config, while this path calls resume.
            csb.config.resume();
        }

        AppStateHolder appStateHolder = LoginFragment.getLoginEventBus();
        if (appStateHolder.state != null) {
            appStateHolder.state.onLogout();
        }
    }

}
