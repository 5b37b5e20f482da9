/*
 * Passes each shipping result to the callback given at construction; this class does not override
 * the error handling, which stays with ErrorSubscriber.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

/**
 * Hands the shop's shipping data to the callback.
 */
final class ShippingLoadSubscriber extends ErrorSubscriber<ShopShipping> {
    private ShippingCallback callback;

    ShippingLoadSubscriber(ShippingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(ShopShipping shipping) {
        // The callback gets the result as it came, with no check or copy.
        this.callback.onShippingLoaded(shipping);
    }
}
