// Stand-in for the Facebook SDK's LoginManager: no Facebook sign-in screen exists here, so a login ends in an error unless a test or run hands in a token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

/**
 * The login result arrives, as from the SDK's sign-in screen, through the callback manager's
 * onActivityResult with the Login request code: RESULT_OK with a current AccessToken (handed in
 * through AccessToken.setCurrentAccessToken) is a success carrying that token, RESULT_OK without
 * one an error, anything else a cancel.
 */
public final class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<? super AccessToken> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<? super AccessToken> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        AccessToken token = AccessToken.getCurrentAccessToken();
                        if (resultCode != Activity.RESULT_OK) {
                            callback.onCancel();
                        } else if (token == null) {
                            callback.onError(new FacebookException("Log in ended without an access token"));
                        } else {
                            // The SDK hands a LoginResult here; this stub hands the token itself.
                            callback.onSuccess(token);
                        }
                        return true;
                    }
                });
    }

    /** Reports to the registered callback that the sign-in screen could not be started. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // With no callback registered nothing happens; the SDK still opens its sign-in screen.
        if (callback != null) {
            callback.onError(new FacebookException("Log in attempt failed: there is no Facebook sign-in screen"));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
