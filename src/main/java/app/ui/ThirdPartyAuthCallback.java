/*
 * When third-party auth info arrives, sets up the login fragment's third-party button from the
 * returned content and makes it visible. It then stores the returned auth URL in the fragment's
 * pendingPhone field and attaches a click listener built from this callback.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

public final class ThirdPartyAuthCallback
    implements ApiRequestListener.ThirdPartyAuthListener {
    final LoginFragment owner;

    ThirdPartyAuthCallback(LoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onAuthInfo(ThirdPartyAuthInfoRoot authInfo) {
        owner.thirdPartyButton.setLoginChecksumMode(
            new ThirdPartyLoginButtonMode(owner.activity, authInfo.getData().getThirdPartyBtnContent()));
        owner.thirdPartyButton.setVisibility(View.VISIBLE);
        owner.pendingPhone = authInfo.getData().getThirdPartyAuthUrl();
        owner.thirdPartyButton.setOnClickListener(new ThirdPartyLoginClickListener(this));
    }
}
