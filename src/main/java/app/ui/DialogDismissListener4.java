/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed, without acting on
 * its host.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogDismissListener4 implements DialogInterface.OnClickListener {

    private ConfirmDialogHost owner;

    DialogDismissListener4(ConfirmDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
