package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When its animation ends, shows a message dialog on the login fragment's activity with an empty
 * title, the stored message, and confirm and retry buttons.
 */
final class LoginAnimationListener extends AnimatorListenerAdapter {
	private String message;
	final LoginChecksumFragment host;

	LoginAnimationListener(LoginChecksumFragment loginChecksumFragment, String message) {
		this.host = loginChecksumFragment;
		this.message = message;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Confirm goes to DismissDialogListener4 and retry to ConfirmClickListener2, and both wrap
		// this listener.
		CdnConfig.showMessageDialog(host.activity, "", message, host.activity.getString(R.string.login_process_confirm), new DismissDialogListener4(this), host.activity.getString(R.string.login_process_retry), new ConfirmClickListener2(this), null);
	}
}
