/*
 * Dialog button handler whose onClick does nothing; ShoppingCartCallback2 uses it for the API5012
 * message dialog, where the button only closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    private ShoppingCartCallback2 callback;

    NoOpDialogListener(ShoppingCartCallback2 shoppingCartCallback2) {
        callback = shoppingCartCallback2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
