/*
 * Supplies the next-step login button's label and background drawable id through ResponseInfo.
 * getLength is fixed at zero and final, while subclasses may override the title and background.
 */
package app.ui;

import android.content.Context;

public class NextStepLoginButton implements ResponseInfo {

	protected Context context;

	public NextStepLoginButton(Context context) {
		this.context = context;
	}

	@Override
	public String getTitle() {
		return context.getString(AppResources.LoginStringResources.login_checksum_nextstep);
	}

	@Override
	final public int getLength() {
		return 0;
	}

	@Override
	public int getMaxRetries() {
		return AppResources.LoginDrawableResources.bg_login_app_btn;
	}
}
