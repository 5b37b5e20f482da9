/*
 * Records the loaded cart on ShoppingCartActivity and, if shipping has also arrived, hides the
 * progress bar and shows a ShoppingCartFragment built from the cart. It mirrors
 * ShippingSelectedListener, so whichever finishes last does the navigation.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartLoadedCallback implements ShoppingCartCallback {
    private ShoppingCartActivity activity;

    CartLoadedCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 cart) {
        // Flag and cart are written before the check so a later shipping callback can navigate
        // with this cart.
        this.activity.cartLoaded = true;
        this.activity.cart2 = cart;

        // Show the cart only once both the cart and the shipping data have arrived.
        if (this.activity.cartLoaded && this.activity.shippingLoaded) {
            this.activity.progressBar.setVisibility(View.GONE);

            ShoppingCartFragment fragment = ShoppingCartFragment.newInstance(this.activity.cart2, false);
            FragmentNavigator navigator = FragmentNavigator.create();
            navigator.fragment = fragment;
            navigator.containerId = R.id.shopping_cart_fragment_container;
            navigator.navigate(this.activity);
        }
    }
}
