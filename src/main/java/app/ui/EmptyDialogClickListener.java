/*
 * Dialog button listener with an empty handler, for a button whose click should trigger no extra
 * work.
 */
package app.ui;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    private LoginThirdPartyPhoneVerifyFragment owner;

    EmptyDialogClickListener(LoginThirdPartyPhoneVerifyFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
    }
}
