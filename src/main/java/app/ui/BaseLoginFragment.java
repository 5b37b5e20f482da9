/*
 * Common base for the login screens. It turns on the options menu, keeps the host as a
 * FragmentActivity, clears the analytics screen name on stop, and routes fragment changes through
 * a shared navigator. The static getters give subclasses and their listeners the process-wide
 * holder singletons, whose inner field may be null, so the calls here check it before use.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class BaseLoginFragment extends Fragment{
	protected FragmentActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is not a FragmentActivity.
		this.activity = (FragmentActivity)activity;
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsTrackerHolder holder = getGaTracker();
		if (holder.tracker != null) {
			holder.tracker.setScreenName(null);
		}
	}

	public final void switchFragment(Fragment fragment) {
		ServiceDelegateHolder holder = getFragmentNavigator();
		if (holder.service != null) {
			holder.service.showFragmentWithArgs(fragment, null);
		}
	}

	protected static ActionCallbackHolder getVerifyCallbacks() {
		return ActionCallbackHolder.getInstance();
	}

	protected static AnalyticsTrackerHolder getGaTracker() {
		return AnalyticsTrackerHolder.getInstance();
	}

	protected static ServiceDelegateHolder getFragmentNavigator() {
		return ServiceDelegateHolder.getInstance();
	}

	protected static AppStateHolder getLoginEventBus() {
		return AppStateHolder.getInstance();
	}

	protected static ConfigSingleton getAppEvents() {
		return ConfigSingleton.getInstance();
	}
}
