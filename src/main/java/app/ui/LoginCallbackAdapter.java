package app.ui;

/**
 * Add-to-cart listener that runs the holder's click listener when adding starts.
 */
final class LoginCallbackAdapter implements AddToCartButton.ConfirmDialogListener {
    private PromotionDetailItem.SalePageItem view;
    private O2OTimeRange.ProductViewHolder state;

    LoginCallbackAdapter(PromotionDetailItem.SalePageItem view, O2OTimeRange.ProductViewHolder state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onAddToCartStarted() {
        // The click listener is optional; with none set, nothing happens.
        if (this.state.clickListener != null) {
            this.state.clickListener.onLoadMore();
        }
    }

    /**
     * The end of adding is ignored.
     */
    @Override
    public final void onAddToCartFinished() {

    }
}
