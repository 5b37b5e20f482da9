/*
 * Handles the next button on the phone-check fragment. It logs an analytics event when a tracker
 * is set, hides the keyboard and passes the typed phone number to the fragment's presenter.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class NextButtonClickListener implements View.OnClickListener
{
	private FbPhoneCheckFragment fragment;

	NextButtonClickListener(FbPhoneCheckFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		AnalyticsTrackerHolder tracker = FbPhoneCheckFragment.getGaTracker();
		String category = fragment.getString(R.string.ga_event_category_login_reg);
		String action = fragment.getString(R.string.ga_event_action_btn);
		String label = fragment.getString(R.string.ga_label_fb_verify_cellphone);
		if (tracker.tracker != null)
		{
			tracker.tracker.sendEvent(category, action, label);
		}

		AnimatedInputLayout input = fragment.phoneInput;
		((InputMethodManager) input.context.getSystemService("input_method"))
				.hideSoftInputFromWindow(input.editText.getWindowToken(), 0);
		String phone = fragment.phoneInput.editText.getText().toString();
		// The text is passed exactly as typed, with no trimming or checks before submitPhone.
		fragment.presenter.submitPhone(phone);
	}
}
