package app.ui;

import android.content.DialogInterface;

/**
 * Closes the verify-code screen's notice, leaving the screen as it is.
 */
final class TitleDialogListener implements DialogInterface.OnClickListener {
    private LoginChecksumFragment owner;

    TitleDialogListener(LoginChecksumFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the fragment stays as it was.
        dialog.dismiss();
    }
}
