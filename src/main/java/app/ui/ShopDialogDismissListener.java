/*
 * Dialog button listener that dismisses its dialog for any button; it keeps the coupon source
 * click listener passed in.
 */
package app.ui;

import android.content.DialogInterface;

final class ShopDialogDismissListener implements DialogInterface.OnClickListener
{
    private CouponSourceClickListener owner;

    ShopDialogDismissListener( CouponSourceClickListener owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i )
    {
        dialogInterface.dismiss();
    }
}
