package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Handles a cart reload in the checkout screen; nothing happens once the progress bar is null, and
 * unknown or unlisted codes are ignored.
 */
final class CartResponseCallback implements ShoppingCartCallback {
    final ShoppingCartCheckoutFragment fragment;

    CartResponseCallback(ShoppingCartCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 cart) {
        // Skipped when the view has gone, so no dialog opens on a torn-down screen.
        if(this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(8);
            ApiReturnCode code = (ApiReturnCode)EnumUtils.findEnumByName(cart.getReturnCode(), ApiReturnCode.values());
            if(code != null) {
                switch(code) {
                case EMPTY_CART:
                    this.fragment.shoppingCart = cart;
                    ShoppingCartCheckoutFragment.access$7800(this.fragment);
                    return;
                // SUCCESS also shows the returned message in a dialog whose button does nothing.
                case SUCCESS:
                    ShoppingCartCheckoutFragment.access$7600(this.fragment, cart.getMessage(), new DismissClickListener2(this));
                    return;
                case READ_FAIL:
                    // Offers retry and a way back to the home screen.
                    ShoppingCartCheckoutFragment.access$7100(this.fragment, cart.getMessage(), new RetryClickListener(this), new NavigateToCartListener(this));
                    return;
                }
            }

        }
    }
}
