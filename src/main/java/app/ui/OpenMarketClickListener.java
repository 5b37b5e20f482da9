package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenMarketClickListener implements DialogInterface.OnClickListener
{
    private CouponRedirectClickListener dialog;

    OpenMarketClickListener(final CouponRedirectClickListener dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        // Opens the store page for this app's package; with no handler, the click does nothing.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.dialog.holder.activity.getPackageName()));
        try
        {
            this.dialog.holder.activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ex)
        {
        }
    }
}
