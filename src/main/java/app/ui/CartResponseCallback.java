/*
 * Handles the result of a cart load for the checkout fragment. It hides the fragment's progress
 * bar and maps the cart's return code to an ApiReturnCode. It then either stores the cart and
 * refreshes the fragment's views, shows the message in a dialog, or shows a confirm dialog. That
 * dialog's buttons are handled by RetryClickListener and NavigateToCartListener.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartResponseCallback implements ShoppingCartCallback {
    final ShoppingCartCheckoutFragment fragment;

    CartResponseCallback(ShoppingCartCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 cart) {
        // The whole response is ignored when the fragment's progressBar is null.
        if(this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(8);
            ApiReturnCode code = (ApiReturnCode)EnumUtils.findEnumByName(cart.getReturnCode(), ApiReturnCode.values());
            // A return code with no matching constant, or any code other than the three handled
            // cases, changes nothing beyond hiding the progress bar.
            if(code != null) {
                switch(code) {
                case API5001:
                    this.fragment.shoppingCart = cart;
                    ShoppingCartCheckoutFragment.refreshViews(this.fragment);
                    return;
                // API5012 also shows the returned message in a dialog whose button does nothing.
                case API5012:
                    CdnConfig.showMessageDialog(this.fragment.getActivity(), null, cart.getMessage(), this.fragment.getString(R.string.ok), new DismissClickListener2(this), null, null, null);
                    return;
                case API5009:
                    ShoppingCartCheckoutFragment.showConfirmDialog(this.fragment, cart.getMessage(), new RetryClickListener(this), new NavigateToCartListener(this));
                    return;
                }
            }

        }
    }
}
