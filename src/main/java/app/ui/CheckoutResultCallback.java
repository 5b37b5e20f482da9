/*
 * Cart-load callback that maps the response's return code string onto ApiReturnCode and forwards
 * both to the fragment held by the dialog listener that created it.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CheckoutResultCallback implements ShoppingCartCallback {
    private CheckoutConfirmListener confirmListener;

    CheckoutResultCallback(CheckoutConfirmListener checkoutConfirmListener) {
        this.confirmListener = checkoutConfirmListener;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
        ApiReturnCode apiErrorCode = EnumUtils.findEnumByName(shoppingCartV4.getReturnCode(), ApiReturnCode.values());
        this.confirmListener.fragment.onGetCartResult(apiErrorCode, shoppingCartV4);
    }
}
