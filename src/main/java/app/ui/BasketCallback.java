/*
 * Relays basket events from BasketAnimator to the PromotionPresenter it is built with. It shows a
 * blocking alert, keeps the basket view's data, list and buttons in step after a removal, and logs
 * analytics events. Checkout, loading and removal calls are handed back to the presenter. Every
 * method reaches the presenter through owner, so owner must be non-null, and its basketView must
 * be set before onQuantityChanged runs.
 */
package app.ui;

import android.app.AlertDialog;

final class BasketCallback implements BasketAnimator.BasketItemListener {
    final PromotionPresenter owner;

    BasketCallback(PromotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemAction(String message) {
        // The dialog cannot be cancelled, so it closes only through the confirm button, whose
        // listener is built with the same owner.
        new AlertDialog.Builder(this.owner.getContext()).setMessage(message).setPositiveButton("確定", new FinishActivityClickListener4(this.owner)).setCancelable(false).show();
    }

    @Override
    public final void onQuantityChanged(long uid, long qty, int pos) {
        BasketAnimator basketView = this.owner.basketView;
        // Order matters: the data loses qty of uid first, and the adapter's list is then reread
        // from it. The empty state, promotion and checkout button are refreshed before the removal
        // at pos is announced, so the adapter works against the updated list.
        basketView.basketData.removeItem(uid, qty);
        basketView.adapter.items = basketView.getBasketItems();
        basketView.updateEmptyState();
        basketView.refreshPromotion();
        basketView.updateCheckoutButton();
        basketView.adapter.notifyItemRemoved(pos);
        PromotionPresenter.removeBasketItem(this.owner, uid);
        Analytics.sendEventWithoutLabel(this.owner.getString(R.string.ga_category_promote_page), this.owner.getString(R.string.ga_action_remove_item_from_shopping_cart));
    }

    @Override
    public final void onBasketMessage(String label) {
        // Only the three known labels send an event, and any other label is ignored. The first two
        // return and the third breaks, which ends the method the same way.
        switch (label) {
            case "basketSwitch":
                Analytics.sendEventWithoutLabel(this.owner.getString(R.string.ga_category_shopping_cart), this.owner.getString(R.string.ga_action_switch_item));
                return;
            case "basketCalculateLayout":
                Analytics.sendEventWithoutLabel(this.owner.getString(R.string.ga_category_shopping_cart), this.owner.getString(R.string.ga_action_re_calculate_layout));
                return;
            case "basketGoToShoppingCart":
                Analytics.sendEventWithoutLabel(this.owner.getString(R.string.ga_category_shopping_cart_btn), this.owner.getString(R.string.ga_action_btn_click));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCheckout() {
        PromotionPresenter.goToCheckout(this.owner);
    }

    @Override
    public final void onBasketCleared() {
        PromotionPresenter.hideLoading(this.owner);
    }

    @Override
    public final void onItemRemoved(long uid) {
        PromotionPresenter.removeBasketItem(this.owner, uid);
    }
}
