package app.ui;

/**
 * Once the cart count is up to date after an add: buying now opens the cart, adding tells the
 * user and closes the panel.
 */
final class CartActionCallback implements ShoppingCartCounter.CountListener {
    private AddToCartActivity activity;

    CartActionCallback(AddToCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        if (activity.action == AddToCartActivity.Action.BuyNow) {
            activity.openCartAndClose();
        } else {
            AppHelper.showShortToast(activity, activity.actionHint);
            activity.onBackPressed();
        }
    }
}
