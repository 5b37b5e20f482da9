package app.ui;

/**
 * The product page's answers to its bottom bar: the option and quantity panel to add to the cart
 * or to buy now, the share that opens a share-to-buy page, and the sale start reminder.
 */
final class SalePageImpl implements BottomButtonBar.OnButtonClickListener {
    private ProductPlusAdapter activity;

    SalePageImpl(ProductPlusAdapter activity) {
        this.activity = activity;
    }

    /**
     * Add to cart and buy now open the same sale page screen. Only the action string tells that
     * screen which flow to run.
     */
    @Override
    public final void onAddToCart() {
        NavigationHelper.startSalePage(activity, "com.torlanix.product.ADD_TO_CART", activity.bottomButtonBar.salePage.data);
    }

    @Override
    public final void onBuyNow() {
        NavigationHelper.startSalePage(activity, "com.torlanix.product.BUY_NOW", activity.bottomButtonBar.salePage.data);
    }

    @Override
    public final void onShare() {
        activity.sharePage();
    }

    @Override
    public final void onRemind() {
        // Each tap builds a new listener for the calendar dialog.
        new SalePageCalendarListener(activity).showCalendarDialog();
    }
}
