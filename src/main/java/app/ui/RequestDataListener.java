package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

/**
 * Keeps the shop's member benefits text, which the member-right link on the login screen opens.
 */
final class RequestDataListener implements ApiRequestListener.VipBenefitsListener {
    private LoginFragment fragment;

    RequestDataListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVipBenefits(VipMemberBenefitsModel data) {
        // Each reply replaces the text kept from the one before.
        this.fragment.pendingCode = data.Data;
    }
}
