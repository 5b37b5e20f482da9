/*
 * Forwards the add-to-cart button's start and finish events to the enclosing AddToCartView,
 * driving its progress dialog and then its optional cart listener, both read from the view's
 * package-private fields.
 */
package app.ui;

final class AddToCartCallback implements AddToCartButton.ConfirmDialogListener {
    private AddToCartView view;

    AddToCartCallback(AddToCartView view) {
        this.view = view;
    }

    @Override
    public final void onAddToCartStarted() {
        // The isShowing check keeps a repeated start event from showing a dialog that is already
        // on screen.
        if (this.view.progressDialog != null && !this.view.progressDialog.isShowing()) {
            this.view.progressDialog.setTitle(R.string.ysapp_loading);
            this.view.progressDialog.show();
        }
    }

    @Override
    public final void onAddToCartFinished() {
        // The dialog is dismissed before the listener is notified, and a null listener is skipped.
        if (this.view.progressDialog != null && this.view.progressDialog.isShowing()) {
            this.view.progressDialog.dismiss();
        }

        if (this.view.listener != null) {
            this.view.listener.onAddShoppingCart();
        }
    }
}
