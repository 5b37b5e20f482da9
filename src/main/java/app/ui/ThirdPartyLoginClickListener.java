/*
 * Click handler for the third-party login button. It asks the tracker for login and register
 * timings and sends a UI-action event whose label is the third-party login string. It then stops
 * the second config singleton's component and passes the owner's pending phone to the login event
 * state. Each singleton is checked for null, so the click goes through even when a tracker, config
 * or state is missing.
 */
package app.ui;

import android.view.View;

final class ThirdPartyLoginClickListener implements View.OnClickListener
{
    private ThirdPartyAuthCallback fragment;

    ThirdPartyLoginClickListener(ThirdPartyAuthCallback aThis)
    {
        this.fragment = aThis;
    }

    @Override
    public final void onClick(View view)
    {
        AnalyticsTrackerHolder startHolder = LoginFragment.getGaTracker();
        if(startHolder.tracker != null){
            long startTime = startHolder.tracker.startLoginTiming() / 1000L;
        }
        AnalyticsTrackerHolder endHolder = LoginFragment.getGaTracker();
        if(endHolder.tracker != null){
            long endTime = endHolder.tracker.startRegisterTiming() / 1000L;
        }

        AnalyticsTrackerHolder eventHolder = LoginFragment.getGaTracker();
        // All three event strings come from the owner, so the owner must be attached to a context
        // when the click arrives.
        String category = this.fragment.owner.getString(AppResources.LoginStringResources.ga_event_category_ui_action);
        String action = this.fragment.owner.getString(AppResources.LoginStringResources.ga_event_action_btn);
        String label = this.fragment.owner.getString(AppResources.LoginStringResources.login_thirdparty_member_login);
        if(eventHolder.tracker != null){
            eventHolder.tracker.sendEvent(category, action, label);
        }
        ConfigSingletonB config = ConfigSingletonB.getInstance();
        if(config.config != null){
            config.config.stop();
        }

        // The third-party log-in page opens last, after the event and the login type are recorded.
        AppStateHolder stateHolder = LoginFragment.getLoginEventBus();
        // The location comes from the owner's pending phone at click time.
        if (stateHolder.state != null) {
            stateHolder.state.setLocation(this.fragment.owner.pendingPhone);
        }
    }
}
