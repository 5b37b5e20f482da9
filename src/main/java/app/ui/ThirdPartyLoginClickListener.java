package app.ui;

import android.view.View;

/**
 * The third-party login button: it logs a UI event, clears the shared cache, then closes the
 * owner.
 */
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
        TrackerHolder startHolder = LoginFragment.getGaTracker();
        if(startHolder.tracker != null){
            // Converted to seconds but never used.
            long startTime = startHolder.tracker.getStartTime() / 1000L;
        }
        TrackerHolder endHolder = LoginFragment.getGaTracker();
        if(endHolder.tracker != null){
            long endTime = endHolder.tracker.getEndTime() / 1000L;
        }

        TrackerHolder eventHolder = LoginFragment.getGaTracker();
        String category = this.fragment.owner.getString(AppResources.LoginStringResources.ga_event_category_ui_action);
        String action = this.fragment.owner.getString(AppResources.LoginStringResources.ga_event_action_btn);
        String label = this.fragment.owner.getString(AppResources.LoginStringResources.login_thirdparty_member_login);
        // The event is only sent when a tracker exists; the strings are read either way.
        if(eventHolder.tracker != null){
            eventHolder.tracker.sendEvent(category, action, label);
        }
        ConfigSingletonB config = ConfigSingletonB.getInstance();
        if(config.delegate != null){
            config.delegate.clearCache();
        }

        // Closing comes last, after the event and cache clear run while the owner is still alive.
        this.fragment.owner.close();
    }
}
