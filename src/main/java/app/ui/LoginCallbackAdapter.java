package app.ui;

/**
 * Confirm-dialog listener that runs the holder's click listener on success.
 */
final class LoginCallbackAdapter implements AddToCartButton.ConfirmDialogListener {
    private PromotionDetailItem.SalePageItem view;
    private O2OTimeRange.ProductViewHolder state;

    LoginCallbackAdapter(PromotionDetailItem.SalePageItem view, O2OTimeRange.ProductViewHolder state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onSuccess() {
        // The click listener is optional; on success with none set, nothing happens.
        if (this.state.clickListener != null) {
            this.state.clickListener.onClick();
        }
    }

    /**
     * Failure is ignored.
     */
    @Override
    public final void onFailure() {

    }
}
