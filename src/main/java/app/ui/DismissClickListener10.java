/*
 * Dialog button handler that dismisses the dialog passed to onClick, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener10 implements DialogInterface.OnClickListener {
    private PasswordInputFragment dialog;

    DismissClickListener10(PasswordInputFragment fragment) {
        this.dialog = fragment;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
