/*
 * Sends an analytics event for the forgot-password tap when a tracker exists, then asks the
 * password fragment to start the reset.
 */
package app.ui;

import android.view.View;

/**
 * The forgot-password link of the password step.
 */
final class ForgetPasswordTextClickListener implements View.OnClickListener {
    private LoginPasswordFragment owner;

    ForgetPasswordTextClickListener(LoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTrackerHolder gaTracker = LoginPasswordFragment.getGaTracker();
        if (gaTracker.tracker != null) {
            gaTracker.tracker.sendEvent(owner.getString(AppResources.LoginStringResources.ga_event_category_login_reg),
                    owner.getString(AppResources.LoginStringResources.ga_event_action_btn),
                    owner.getString(AppResources.LoginStringResources.ga_label_forget_passwd));
        }
        // The reset runs even when no tracker is set, so analytics never blocks it.
        owner.askResetPassword();
    }
}
