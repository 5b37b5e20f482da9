/*
 * Receives a basket result and hands it to the calculate callback. onNext casts the value to
 * Basket, so any other type throws ClassCastException, and with a null callback the result is
 * dropped.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

final class BasketSubscriber extends ErrorSubscriber {
    private ApiSubscriber parent;
    private BasketCalculateCallback callback;

    BasketSubscriber(ApiSubscriber parent, BasketCalculateCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object value) {
        Basket basket = (Basket) value;
        if (callback != null) {
            callback.onBasketReceived(basket);
        }
    }
}
