package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * A third-party log-in (request 12002) that the server wants checked first asks for the member's
 * phone.
 */
final class ThirdPartyLoginResultListener implements ThirdPartyLoginPresenter.LoginCallback {
    private LoginFragment fragment;

    ThirdPartyLoginResultListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginSuccess(LoginReturnCode result) {
        this.fragment.switchFragment(LoginThirdPartyPhoneVerifyFragment.newInstance(AppStateHolder.getInstance().token));
    }
}
