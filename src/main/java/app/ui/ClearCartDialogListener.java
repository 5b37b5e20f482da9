/*
 * Dialog button handler that asks the owning PromotionReachQtyFragment to reload the shopping
 * cart, whichever button index it receives.
 */
package app.ui;

import android.content.DialogInterface;

final class ClearCartDialogListener implements DialogInterface.OnClickListener {
    private ShoppingCartCallback2 callback;

    ClearCartDialogListener(ShoppingCartCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        callback.owner.reloadShoppingCart();
    }
}
