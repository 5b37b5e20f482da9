/*
 * Delivers a loaded ShopShipping object to the implementer.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

public interface ShippingCallback {
    void onShippingLoaded(ShopShipping shopShipping);
}
