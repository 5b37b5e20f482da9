package app.ui;

import android.content.DialogInterface;

/**
 * No on the phone confirm question: hides the progress before closing the dialog.
 */
final class PhoneVerifyCancelClickListener implements DialogInterface.OnClickListener {
    private LoginNextClickListener owner;

    PhoneVerifyCancelClickListener(LoginNextClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        ActionCallbackHolder serviceHolderInstance = ActionCallbackHolder.getInstance();
        // When no service is set, the dialog still closes, just without the secondary action.
        if (serviceHolderInstance.service != null) {
            serviceHolderInstance.service.onSecondaryAction();
        }
        // Dismiss comes last, so the progress is hidden before the dialog goes away.
        dialog.dismiss();
    }
}
