/*
 * Subclasses the SDK's AccessTokenTracker and keeps the FacebookLoginHelper passed at
 * construction; token changes arrive in onCurrentAccessTokenChanged with the old and current
 * tokens.
 */
package app.ui;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

final class AccessTokenChangeListener extends AccessTokenTracker {
	private FacebookLoginHelper callback;

	AccessTokenChangeListener(FacebookLoginHelper callback) {
		this.callback = callback;
	}

	@Override
	protected final void onCurrentAccessTokenChanged(final AccessToken oldAccessToken, final AccessToken currentAccessToken) {
	}
}
