package app.ui;

import android.content.DialogInterface;

/**
 * Cancels any pending service call before closing the dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    private LoginNextClickListener owner;

    CancelClickListener(LoginNextClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        // getServiceHolder() must return non-null. Only its service field is null-checked.
        ServiceHolderInstance serviceHolderInstance = LoginThirdPartyPhoneVerifyFragment.getServiceHolder();
        if (serviceHolderInstance.service != null) {
            serviceHolderInstance.service.cancel();
        }
        dialog.dismiss();
    }
}
