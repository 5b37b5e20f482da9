/*
 * Dialog button listener that only closes the dialog, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener5 implements DialogInterface.OnClickListener {
    private FbPhoneCheckFragment owner;

    DismissClickListener5(FbPhoneCheckFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
