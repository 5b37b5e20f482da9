package app.ui;

import android.view.View;

/**
 * Guards are checked in order: blocked, then unable to check out, then not ready (which shows a
 * warning), and only then does checkout start.
 */
final class CheckoutButtonClickListener implements View.OnClickListener {
    private ShoppingCartFragment fragment;

    CheckoutButtonClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!ShoppingCartFragment.shouldBlockCheckout(this.fragment, this.fragment.cartData)) {
            if (!ShoppingCartFragment.canCheckout(this.fragment, this.fragment.cartData)) {
                return;
            }
            if (!ShoppingCartFragment.isReadyForCheckout(this.fragment, this.fragment.cartData)) {
                ShoppingCartFragment.showCheckoutWarning(this.fragment);
                return;
            }
            ShoppingCartFragment.startCheckout(this.fragment, this.fragment.cartData);
        }
    }
}
