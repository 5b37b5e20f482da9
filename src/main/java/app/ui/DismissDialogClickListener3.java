/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogClickListener3 implements DialogInterface.OnClickListener {
    private LoginAnimatorListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissDialogClickListener3(LoginAnimatorListener animatorListener) {
        owner = animatorListener;
    }
}
