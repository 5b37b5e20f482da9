/*
 * Delivers a loaded ShoppingCartV4 object to the implementer.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public interface ShoppingCartCallback {
    void onCartLoaded(ShoppingCartV4 shoppingCartV4);
}
