/*
 * Handles a confirm dialog's button: the dialog is dismissed first, then the host dialog info's
 * data string becomes the location in the shared app state, a step skipped when no state exists.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogClickListener4 implements DialogInterface.OnClickListener {

    private ConfirmDialogHost host;

    DialogClickListener4(ConfirmDialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppStateHolder stateHolder = AppStateHolder.getInstance();
        String message = this.host.dialogInfo.getData();
        if (stateHolder.state != null) {
            stateHolder.state.setLocation(message);
        }
    }
}
