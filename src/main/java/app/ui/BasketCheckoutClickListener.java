package app.ui;

import android.view.View;

/**
 * The basket's checkout button: puts every item of the basket in the shopping cart, then
 * CheckoutBasketUpdateListener empties the basket and opens the cart.
 */
final class BasketCheckoutClickListener implements View.OnClickListener {
    BasketAnimator basketView;

    BasketCheckoutClickListener(BasketAnimator basketView) {
        this.basketView = basketView;
    }

    @Override
    public final void onClick(View view) {
        // The item listener is told before the cart request is sent. The basket is emptied only
        // later, by CheckoutBasketUpdateListener.
        basketView.itemListener.onBasketMessage("basketGoToShoppingCart");
        basketView.itemListener.onCheckout();
        basketView.requestQueue.addToShoppingCart(basketView.getBasketItems(), new CheckoutBasketUpdateListener(this));
    }
}
