/*
 * Eye-icon click handler for PasswordInputFragment that sends a button event to analytics, when a
 * tracker is set, and then toggles masking of the password field.
 */
package app.ui;

import android.view.View;

final class PasswordVisibilityListener implements View.OnClickListener {
	private PasswordInputFragment loginFragment;

	PasswordVisibilityListener(PasswordInputFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public final void onClick(View v) {
		AnalyticsTrackerHolder analyticsTracker = PasswordInputFragment.getGaTracker();
		String category = this.loginFragment.getString(AppResources.LoginStringResources.ga_event_category_login_reg);
		String action = this.loginFragment.getString(AppResources.LoginStringResources.ga_event_action_btn);
		String label = this.loginFragment.getString(AppResources.LoginStringResources.ga_label_input_with_eye_icon);
		if (analyticsTracker.tracker != null) {
			analyticsTracker.tracker.sendEvent(category, action, label);
		}
		// Any input type other than the two masked values switches the field back to masked, so
		// the icon always flips between the two states.
		AnimatedInputLayout input = this.loginFragment.passwordView;
		// input types 129 and 18 mean the text is currently masked
		if (input.inputType == 129 || input.inputType == 18) {
			this.loginFragment.passwordView.setTextNoMask();
		} else {
			this.loginFragment.passwordView.setTextMask();
		}
	}
}
