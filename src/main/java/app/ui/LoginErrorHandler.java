/*
 * Third-party login callback: on success, while the fragment still has an activity, it shows the
 * response Message in a dialog with an OK button.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

public final class LoginErrorHandler implements ThirdPartyLoginPresenter.LoginCallback {

    private LoginFragment fragment;

    LoginErrorHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginSuccess(LoginReturnCode response) {
        if (this.fragment.getActivity() != null) {
            LoginFragment frag = this.fragment;
            String msg = response.Message;
            CdnConfig.showMessageDialog(frag.activity, "", msg, frag.activity.getString(AppResources.LoginStringResources.ok), new DismissDialogListener8(this), "", null, null);
        }
    }
}
