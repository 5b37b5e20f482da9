package app.ui;

import android.content.Context;

/**
 * The Facebook log-in button of the login screen.
 */
public final class FacebookAppMode implements ResponseInfo {
	private Context context;

	public FacebookAppMode(Context context) {
		this.context = context;
	}

	@Override
	public final String getTitle() {
		return context.getString(AppResources.LoginStringResources.login_main_fbbtn);
	}

	@Override
	public final int getMaxRetries() {
		// A background drawable id, as for the other login buttons.
		return AppResources.LoginDrawableResources.bg_facebook_login_btn;
	}

	@Override
	public final int getLength() {
		return AppResources.LoginDrawableResources.icon_social_fb;
	}
}
