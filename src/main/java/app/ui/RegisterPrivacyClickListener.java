/*
 * Click listener that sends an analytics event built from three string resources when the
 * LoginFragment tracker exists, then asks the fragment navigator's service, if present, to open
 * the shopping cart.
 */
package app.ui;

import android.view.View;

final class RegisterPrivacyClickListener implements View.OnClickListener {
    private LoginFragment ball;
    RegisterPrivacyClickListener(LoginFragment truck) {
        this.ball = truck;
    }
    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = ball;
        AnalyticsTrackerHolder analyticsTracker = LoginFragment.getGaTracker();
        String categoryId = loginFragment.getString(R.string.ga_event_category_login_reg);
        String actionId = loginFragment.getString(R.string.ga_event_action_btn);
        String labelId = loginFragment.getString(R.string.ga_label_privacy);
        // The tracker and the service are null-checked separately, so a missing tracker does not
        // stop the navigation step.
        if (analyticsTracker.tracker != null) {
            analyticsTracker.tracker.sendEvent(categoryId, actionId, labelId);
        }
        ServiceDelegateHolder serviceHolder = LoginFragment.getFragmentNavigator();
        if (serviceHolder.service != null) {
            serviceHolder.service.openShoppingCart();
        }

    }
}
