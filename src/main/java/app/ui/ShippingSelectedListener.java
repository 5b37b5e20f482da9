/*
 * Records the loaded shipping on ShoppingCartActivity and, if the cart has also arrived, hides the
 * progress bar and shows the cart fragment. It mirrors CartLoadedCallback, so the later of the two
 * responses navigates.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingSelectedListener implements ShippingCallback {
    private ShoppingCartActivity activity;

    ShippingSelectedListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShippingLoaded(ShopShipping shipping) {
        this.activity.shippingLoaded = true;
        this.activity.shipping = shipping;

        // Show the cart only once both the cart and the shipping data have arrived.
        if (this.activity.cartLoaded && this.activity.shippingLoaded) {
            this.activity.progressBar.setVisibility(View.GONE);

            // The fragment receives only cart2; the shipping data stays in the activity's public
            // shipping field.
            ShoppingCartFragment fragment = ShoppingCartFragment.newInstance(this.activity.cart2, false);
            FragmentNavigator navigator = FragmentNavigator.create();
            navigator.fragment = fragment;
            navigator.containerId = R.id.shopping_cart_fragment_container;
            navigator.navigate(this.activity);
        }
    }
}
