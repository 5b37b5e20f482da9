package app.ui;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Hands the end of a Facebook sign-in to the login listener: a token is a success, a cancel a
 * failed log-in, anything else an error.
 */
final class FacebookLoginCallback implements FacebookCallback<AccessToken> {
	private FacebookLoginHelper helper;

	FacebookLoginCallback(FacebookLoginHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onSuccess(AccessToken accessToken) {
		if (helper.listener != null) {
			helper.listener.onLoginSuccess();
		}
	}

	@Override
	public final void onCancel() {
		if (helper.listener != null) {
			helper.listener.onLoginFailed();
		}
	}

	@Override
	public final void onError(FacebookException exception) {
		if (helper.listener != null) {
			helper.listener.onLoginError();
		}
	}
}
