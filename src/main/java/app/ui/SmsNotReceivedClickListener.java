/*
 * Handles the SMS-not-received tap in a LoginChecksumFragment. It logs an analytics event when a
 * tracker exists and hides the keyboard. If verifyBoard is still gone, it slides the board in and
 * hides the no-SMS text.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

final class SmsNotReceivedClickListener implements View.OnClickListener {
	final LoginChecksumFragment owner;

	SmsNotReceivedClickListener(LoginChecksumFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onClick(View v) {
		AnalyticsTrackerHolder gaTracker = LoginChecksumFragment.getGaTracker();
		String category = this.owner.getString(AppResources.LoginStringResources.ga_event_category_login_reg);
		String action = this.owner.getString(AppResources.LoginStringResources.ga_event_action_btn);
		String label = this.owner.getString(AppResources.LoginStringResources.ga_label_not_receive_sms);
		if (gaTracker.tracker != null) {
			gaTracker.tracker.sendEvent(category, action, label);
		}

		Context context = this.owner.activity;
		View view = this.owner.checksumEditText;
		// HidKeyboard
		((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);

		// The slide runs only while the board is GONE, so repeat taps after it appears do not
		// restart the animation.
		if (this.owner.verifyBoard.getVisibility() == View.GONE) {
			// Animates translationY from the fragment view's height to minus the board's height;
			// for example, a 1200 px view and a 300 px board slide from 1200 to -300.
			ObjectAnimator anim = ObjectAnimator.ofFloat(this.owner.verifyBoard, "translationY", new float[]{this.owner.getView().getHeight(), (float) (-this.owner.verifyBoard.getHeight())});
			anim.addListener(new ShowOnAnimationStartListener(this));
			anim.setInterpolator(new DecelerateInterpolator());
			anim.setDuration(550);
			anim.start();

			this.owner.noReceiveSmsText.setVisibility(4);
		}
	}
}
