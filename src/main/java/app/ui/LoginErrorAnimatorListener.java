/*
 * Animator listener that, once its animation ends, shows the Message of the given login return
 * code as an alert on the ChangePasswordFragment.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginErrorAnimatorListener extends AnimatorListenerAdapter {
	private LoginReturnCode returnCode;
	private ChangePasswordFragment host;

	LoginErrorAnimatorListener(ChangePasswordFragment host, LoginReturnCode returnCode ) {
		this.host = host;
		this.returnCode = returnCode;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		
		this.host.showAlert(this.returnCode.Message);
	}
}
