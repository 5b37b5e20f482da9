/*
 * Dialog button listener whose onClick dismisses the dialog whichever button was pressed; it keeps
 * the DialVerifyClickListener it was built with in a field.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    private DialVerifyClickListener blood;
    DialogDismissListener2(DialVerifyClickListener dialVerifyClickListener) {
        this.blood = dialVerifyClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
