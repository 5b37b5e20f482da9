/*
 * Dismisses the clicked dialog whichever button the which argument names, and takes no further
 * step.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Closes the wrong-code dialog of the verify-code screen.
 */
final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    private LoginAnimationListener owner;

    DismissDialogListener4(LoginAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
