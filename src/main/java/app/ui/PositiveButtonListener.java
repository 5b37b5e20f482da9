/*
 * Tries to open the mall app's store page via a market link from the shop-disabled dialog, then
 * always finishes the screen the dialog belongs to.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the mall app's store listing from the shop-disabled notice and closes the screen.
 */
final class PositiveButtonListener implements DialogInterface.OnClickListener {
    private ShopDisabledDialog dialog;

    PositiveButtonListener(ShopDisabledDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torlanix.mall"));
        // When no app handles the market link, the exception is swallowed so the finish below
        // still runs.
        try {
            // The dialog's context is cast to Activity below, so the dialog must have been built
            // with an Activity context.
            this.dialog.context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
        }
        ((Activity) this.dialog.context).finish();
    }
}
