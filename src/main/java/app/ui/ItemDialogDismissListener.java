/*
 * Dialog button handler that dismisses its dialog for any button, without calling back into the
 * owning fragment.
 */
package app.ui;

import android.content.DialogInterface;

final class ItemDialogDismissListener implements DialogInterface.OnClickListener {

    private CouponListFragment2 owner;

    ItemDialogDismissListener(CouponListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
