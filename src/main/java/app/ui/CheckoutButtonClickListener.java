/*
 * Checkout button handler that opens checkout only if the fragment's current cartData passes each
 * check below.
 */
package app.ui;

import android.view.View;

final class CheckoutButtonClickListener implements View.OnClickListener {
    private ShoppingCartFragment fragment;

    CheckoutButtonClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(View view) {
        // Over the shipping limit, the click does nothing; otherwise a cart without a subtotal
        // payment also stops here with no feedback.
        if (!this.fragment.isOverShippingLimit(this.fragment.cartData)) {
            if (!this.fragment.hasSubTotalPayment(this.fragment.cartData)) {
                return;
            }
            // Sold-out items must be dealt with first, so the removal dialog is shown instead of
            // checkout.
            if (!this.fragment.isSoldOutListEmpty(this.fragment.cartData)) {
                this.fragment.showRemoveSoldOutDialog();
                return;
            }
            this.fragment.openCheckout(this.fragment.cartData);
        }
    }
}
