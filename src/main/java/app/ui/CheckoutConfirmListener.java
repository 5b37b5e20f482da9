/*
 * Dialog button handler that passes a CheckoutResultCallback to the fragment's
 * callback.removeCallback; the result then returns to the same fragment's onGetCartResult.
 */
package app.ui;

import android.content.DialogInterface;

final class CheckoutConfirmListener implements DialogInterface.OnClickListener {
    final ShoppingCartFragment fragment;

    CheckoutConfirmListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // With null cartItems, the click does nothing.
        if (this.fragment.cartItems != null) {
            this.fragment.callback.removeCallback(new CheckoutResultCallback(this));
        }
    }
}
