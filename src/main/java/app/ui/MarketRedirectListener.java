package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store listing from the upgrade dialog.
 */
final class MarketRedirectListener implements DialogInterface.OnClickListener {

    private CouponSourceClickListener owner;

    MarketRedirectListener(CouponSourceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + owner.holder.activity.getPackageName());
        Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
        try {
            // With no app that can handle market: links, the tap is silently ignored.
            owner.holder.activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
