/*
 * Handles the dial-to-verify button of a LoginChecksumFragment. It logs an analytics event when a
 * tracker is set, then checks telephony for a device id and a subscriber id. If both are present,
 * it marks phoneVerifyCalled, opens the dialer with dialNumber and hides the keyboard. Otherwise
 * it shows a message dialog whose buttons are handled by RetryClickListener3 and
 * DialogDismissListener2.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class DialVerifyClickListener implements View.OnClickListener {
	final LoginChecksumFragment owner;

	DialVerifyClickListener(LoginChecksumFragment instance) {
		this.owner = instance;
	}

	@Override
	public final void onClick(View v) {
		AnalyticsTrackerHolder gaTracker = LoginChecksumFragment.getGaTracker();
		String category = this.owner.getString(AppResources.LoginStringResources.ga_event_category_login_reg);
		String action = this.owner.getString(AppResources.LoginStringResources.ga_event_action_btn);
		String label = this.owner.getString(AppResources.LoginStringResources.ga_label_dial_verify);
		// The event is dropped, not queued, while no tracker has been assigned.
		if (gaTracker.tracker != null) {
			gaTracker.tracker.sendEvent(category, action, label);
		}

		// A device id and a subscriber id are both present only when a SIM card is usable
		Context simContext = this.owner.activity;
		boolean simExists = ((TelephonyManager) simContext.getSystemService("phone")).getDeviceId() != null
				&& ((TelephonyManager) simContext.getSystemService("phone")).getSubscriberId() != null;
		if (simExists) {
			// Recorded on the fragment before the dialer opens.
			this.owner.phoneVerifyCalled = true;
			Intent intent = new Intent("android.intent.action.DIAL");
			// The DIAL action only fills the number into the dialer; the user still has to place
			// the call.
			intent.setData(Uri.parse("tel:" + this.owner.dialNumber));
			this.owner.activity.startActivity(intent);
			Context context = this.owner.activity;
			View view = this.owner.checksumEditText;
			// HidKeyboard
			((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
		} else {
			// The tip string is formatted with dialNumber as its argument.
			CdnConfig.showMessageDialog(this.owner.activity, "",
					this.owner.activity.getString(AppResources.LoginStringResources.login_checksum_verify_tip_without_dial, this.owner.dialNumber),
					this.owner.activity.getString(AppResources.LoginStringResources.login_checksum_verify_completed), new RetryClickListener3(this),
					this.owner.activity.getString(AppResources.LoginStringResources.login_checksum_verify_cancel), new DialogDismissListener2(this), null);
		}
	}
}
