/*
 * Dialog button handler that only closes the dialog it belongs to. The index of the button that
 * was pressed has no effect.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener6 implements DialogInterface.OnClickListener
{
    private CouponRedirectClickListener dialog;

    DismissClickListener6(final CouponRedirectClickListener dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which)
    {
        dialogInterface.dismiss();
    }
}
