package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Converts the raw return code to ApiReturnCode, which may be null, and passes it to the fragment's
 * handler.
 */
final class ShoppingCartResultCallback implements ShoppingCartCallback {
    private ShoppingCartFragment fragment;

    ShoppingCartResultCallback(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
        this.fragment.onGetCartResult(EnumUtils.findEnumByName(shoppingCartV4.getReturnCode(), ApiReturnCode.values()), shoppingCartV4);
    }
}
