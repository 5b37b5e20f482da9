/*
 * Click handler for the password field's eye icon: it logs an analytics event, then flips the
 * field between masked and plain text based on its current input type.
 */
package app.ui;

import android.view.View;

final class EyeIconClickListener implements View.OnClickListener {
	private LoginPasswordFragment fieldHolder;

	EyeIconClickListener(LoginPasswordFragment phoneField) {
		fieldHolder = phoneField;
	}
	@Override
	public final void onClick(View view) {
		AnalyticsTrackerHolder tracker = LoginPasswordFragment.getGaTracker();
		String category = fieldHolder.getString(R.string.ga_event_category_login_reg);
		String action = fieldHolder.getString(R.string.ga_event_action_btn);
		String label = fieldHolder.getString(R.string.ga_lable_login_with_eye_icon);
		if (tracker.tracker != null) {
			tracker.tracker.sendEvent(category, action, label);
		}

		// 129 and 18 are the masked (password) input types
		if (fieldHolder.inputLayout.inputType == 129 || fieldHolder.inputLayout.inputType == 18) {
			fieldHolder.inputLayout.setTextNoMask();
			return;
		}
		// Any other input type, plain text included, counts as unmasked, so the click masks it.
		fieldHolder.inputLayout.setTextMask();
	}
}
