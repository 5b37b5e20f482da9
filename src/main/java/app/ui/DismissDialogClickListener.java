/*
 * Dialog button listener whose click just dismisses the dialog, whichever button index was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    private LoginThirdPartyPhoneVerifyFragment owner;

    DismissDialogClickListener(LoginThirdPartyPhoneVerifyFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
