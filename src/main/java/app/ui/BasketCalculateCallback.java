package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

/**
 * Shows what the basket reaches of its promotion once PromotionV2/Calculate answers.
 */
final class BasketCalculateCallback {
    private BasketAnimator basketView;

    BasketCalculateCallback(BasketAnimator basketView) {
        this.basketView = basketView;
    }

    final void onBasketReceived(Basket basket) {
        // The view kept here is the one updated once the answer comes.
        BasketAnimator.updatePromotionTitles(basketView, basket);
    }
}
