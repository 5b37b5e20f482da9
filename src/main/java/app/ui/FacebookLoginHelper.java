/*
 * Wraps the Facebook SDK login flow. The constructor creates a CallbackManager and registers a
 * FacebookLoginCallback for it on the shared LoginManager. It also builds the token and profile
 * helpers, each given this instance. The static methods start a login and read the current token,
 * profile and login request code. The public listener field is not set here and is left for
 * callers to fill in.
 */
package app.ui;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

public final class FacebookLoginHelper {
	public CallbackManager callbackManager;
	public AccessTokenChangeListener tokenHelper;
	public ProfileChangeTracker profileHelper;

	public LoginListener listener;
	private static List<String> readPermissions = Arrays.asList("public_profile", "user_friends", "email");

	public FacebookLoginHelper() {
		callbackManager = CallbackManager.Factory.create();
		// The registration goes to the LoginManager singleton, so login results routed through
		// this callbackManager reach the FacebookLoginCallback built for this helper.
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

		tokenHelper = new AccessTokenChangeListener(this);
		profileHelper = new ProfileChangeTracker(this);
	}

	public static void loginWithFacebook(LoginHostActivity loginHostActivity) {
		// Logging out first drops any current session, so each call starts a new login with the
		// permissions below.
		LoginManager.getInstance().logOut();
		LoginManager.getInstance().logInWithReadPermissions(loginHostActivity, readPermissions);
	}

	public static boolean isLoggedIn() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken == null) {
			return false;
		} else {
			return !("".equals(accessToken));
		}
	}

	public static String getAccessToken() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken != null) {
			return accessToken.getToken();
		}
		// With no current token the method returns an empty string, not null.
		return "";
	}

	public static Profile getCurrentProfile() {
		return Profile.getCurrentProfile();
	}

	public static int getRequestCode() {
		// This is the request code under which the SDK's login result comes back in
		// onActivityResult.
		return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
	}

	/**
	 * Implemented by FacebookLoginListener, which maps each outcome to an event, a dialog or a
	 * cookie reload.
	 */
	public interface LoginListener {

		void onLoginSuccess();

		void onLoginError();

		void onLoginFailed();

		void onLogout();

	}
}
