package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Class ShoppingCartResponseHandler implements the callback interface {@link ShoppingCartCallback}
 * and passes the loaded shopping cart and its return code to the fragment.
 */
final class ShoppingCartResponseHandler implements ShoppingCartCallback {

    private ShoppingCartFragment fragment;

    /**
     * Constructor of class ShoppingCartResponseHandler.
     *
     * @param shoppingCartFragment the instance of ShoppingCartFragment.
     */
    ShoppingCartResponseHandler(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 result) {
        // Maps the response's return code string to an ApiReturnCode by name before the fragment
        // handles the result.
        ApiReturnCode errorCode = EnumUtils.findEnumByName(result.getReturnCode(), ApiReturnCode.values());
        this.fragment.onGetCartResult(errorCode, result);
    }
}
