package app.ui;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * Watches Facebook access-token changes for the given callback.
 */
final class AccessTokenChangeListener extends AccessTokenTracker {
	private AccessTokenCallback callback;

	AccessTokenChangeListener(AccessTokenCallback callback) {
		this.callback = callback;
	}

	@Override
	protected final void onCurrentAccessTokenChanged(final AccessToken oldAccessToken, final AccessToken currentAccessToken) {
	}
}
