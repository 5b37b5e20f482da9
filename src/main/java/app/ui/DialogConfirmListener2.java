/*
 * Dialog button handler that dismisses the dialog and then makes the owning PasswordInputFragment
 * switch to a new LoginFragment.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogConfirmListener2 implements DialogInterface.OnClickListener {

    private PasswordInputFragment owner;

    DialogConfirmListener2(PasswordInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.switchFragment(LoginFragment.newInstance());
    }
}
