/*
 * Handles a click for LoginFragment: it sends an analytics event whose category, action and label
 * come from string resources, then, when the fragment holds a pending code, passes that code to
 * the navigation service's openHtmlPage.
 */
package app.ui;

import android.view.View;

final class MemberRightClickListener implements View.OnClickListener {
    private LoginFragment activity;

    MemberRightClickListener(LoginFragment contentFragment) {
        activity = contentFragment;
    }

    public final void onClick(View v) {
        AnalyticsTrackerHolder gaTracker = LoginFragment.getGaTracker();
        String loginStringResources = activity.getString(AppResources.LoginStringResources.ga_event_category_login_reg);
        String btnAction =  activity.getString(AppResources.LoginStringResources.ga_event_action_btn);
        String serviceLabel =  activity.getString(AppResources.LoginStringResources.ga_label_service_memberright);

        // The tracker and the service may each be null; the matching step is then skipped while
        // the other still runs.
        if (gaTracker.tracker != null) {
            gaTracker.tracker.sendEvent(loginStringResources, btnAction, serviceLabel);
        }

        if (activity.pendingCode != null) {
            ServiceDelegateHolder serviceHolder = LoginFragment.getFragmentNavigator();
            String code = activity.pendingCode;

            if (serviceHolder.service != null) {
                serviceHolder.service.openHtmlPage(code);
            }
        }

    }
}
