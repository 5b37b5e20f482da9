/*
 * Closes its dialog when the button is pressed and does nothing else. The host reference is
 * stored, but the handler never reads it.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener8 implements DialogInterface.OnClickListener {
    private LoginErrorHandler host;

    DismissDialogListener8(LoginErrorHandler host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
