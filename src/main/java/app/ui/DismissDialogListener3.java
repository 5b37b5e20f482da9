/*
 * Dialog button listener created with a BaseLoginFragment; a click on any button just dismisses
 * the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    private BaseLoginFragment owner;

    DismissDialogListener3(BaseLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
