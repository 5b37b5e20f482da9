/*
 * Handles the confirm dialog of a BottomButtonBar: confirm goes to the bar, while cancel closes
 * its popup and records an add-to-cart analytics event.
 */
package app.ui;

final class PromotionDialogCallback implements AddToCartButton.ConfirmDialogListener {
    private BottomButtonBar dialog;

    PromotionDialogCallback(BottomButtonBar dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        this.dialog.confirm();
    }

    @Override
    public final void onCancel() {
        if (this.dialog.popup != null && this.dialog.popup.isShowing()) {
            this.dialog.popup.dismiss();
        }
        // All three must be present, or tracking is skipped without error.
        if (this.dialog.getContext() != null && this.dialog.addToCart != null && this.dialog.addToCart.data != null) {
            Analytics.trackAddToCart(this.dialog.getContext(), this.dialog.addToCart.data, 1);
        }
    }
}
