package app.ui;

import android.content.Context;

/**
 * The third-party log-in button, titled with the text the shop's auth info gives.
 */
public final class ThirdPartyLoginButtonMode implements ResponseInfo {
	private Context context;
	private String title;

	public ThirdPartyLoginButtonMode(Context context, String title) {
		this.context = context;
		this.title = title;
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final int getMaxRetries() {
		// A background drawable id, as for the other login buttons.
		return AppResources.LoginDrawableResources.bg_login_app_thirdparty_btn;
	}

	@Override
	public final int getLength() {
		// 0 is never a valid resource id, so this button has no icon, unlike the phone button.
		return 0;
	}
}
