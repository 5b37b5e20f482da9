package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * The next-step button of the Facebook phone check.
 */
public final class PhoneCheckLoginButtonHelper extends NextStepLoginButton {

	public PhoneCheckLoginButtonHelper(FragmentActivity activity) {
		super(activity);
	}

	@Override
	public final String getTitle() {
		// Only the title differs from NextStepLoginButton.
		return context.getString(AppResources.LoginStringResources.login_fb_phonecheck_nextstep);
	}
}
