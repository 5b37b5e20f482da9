/*
 * Handles the add-to-cart view's add action by setting the shared CartStateStore state to
 * STATE_PENDING and then sending a quick-add analytics event for the sale page.
 */
package app.ui;

final class AddToCartListener implements AddToCartView.OnAddShoppingCartListener {

    private SalePageActivity activity;

    AddToCartListener(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final void onAddShoppingCart() {
        CartStateStore.getInstance().state = CartStateStore.CartState.STATE_PENDING;

        Analytics.sendEvent(this.activity.getString(R.string.ga_action_cart), this.activity.getString(R.string.ga_salepage), this.activity.getString(R.string.ga_label_quick_add));
    }

}
