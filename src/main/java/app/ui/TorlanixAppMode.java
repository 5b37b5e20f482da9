package app.ui;

import android.content.Context;

/**
 * The phone log-in button of the login screen.
 */
public final class TorlanixAppMode implements ResponseInfo {
	private Context context;

	public TorlanixAppMode(Context context) {
		this.context = context;
	}

	@Override
	public final String getTitle() {
		return context.getString(AppResources.LoginStringResources.login_main_login_and_register);
	}

	@Override
	public final int getMaxRetries() {
		// A background drawable id, as for the other login buttons.
		return AppResources.LoginDrawableResources.bg_login_app_btn;
	}

	@Override
	public final int getLength() {
		// Returns the phone icon's drawable id for the button.
		return AppResources.LoginDrawableResources.icon_login_phone;
	}
}
