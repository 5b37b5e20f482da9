package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

/**
 * Closes an error dialog, leaving its screen as it is.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {
    private Fragment owner;

    ErrorDialogListener(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog; the owner fragment is not touched.
        dialog.dismiss();
    }
}
