/*
 * A dialog button handler held by a PasswordInputFragment. The which argument is ignored, so every
 * button it is attached to behaves the same.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog first, then starts the log-in over.
 */
final class DismissOnClickListener implements android.content.DialogInterface.OnClickListener {

    private PasswordInputFragment owner;

    DismissOnClickListener(PasswordInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.switchFragment(LoginFragment.newInstance());
    }
}
