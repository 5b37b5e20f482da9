package app.ui;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

/**
 * Answers the third-party member check (request 12001) on the login screen: a member logs in, a
 * new one verifies a phone, an account to bind is asked before its page opens.
 */
final class ConfirmDialogHost implements ThirdPartyLoginPresenter.ThirdPartyCallback {
    private LoginFragment fragment;
    /**
     * Kept for the dialog's listeners, which are handed this host rather than the reply.
     */
    LoginThirdPartyReturnCode dialogInfo;

    ConfirmDialogHost(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginSuccess(LoginThirdPartyReturnCode result) {
        LoginFragment.sendThirdPartyLoginRequest(this.fragment, result.getData());
    }

    @Override
    public final void onRegisterSuccess(LoginThirdPartyReturnCode result) {
        this.fragment.switchFragment(LoginThirdPartyPhoneVerifyFragment.newInstance(result.getData()));
    }

    /**
     * Confirming opens the page named in the reply's data.
     */
    @Override
    public final void onBindRequired(LoginThirdPartyReturnCode result) {
        this.dialogInfo = result;
        // The title is empty. Confirm and cancel each get their own listener bound to this host;
        // dismissing runs the cancel listener too.
        CdnConfig.showMessageDialog(this.fragment.activity, "", result.getMessage(),
                this.fragment.activity.getString(R.string.login_process_confirm), new DialogClickListener4(this),
                this.fragment.activity.getString(R.string.login_process_cancel), new DialogDismissListener4(this), null);
    }

    @Override
    public final void onFailure(LoginThirdPartyReturnCode result) {
        this.fragment.showError(result.getMessage());
    }

    @Override
    public final void onCancel() {
        // Cancelling the check falls back to the fragment's secondary action.
        this.fragment.onSecondaryAction();
    }
}
