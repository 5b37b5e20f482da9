/*
 * Reacts when the add-to-cart view reports the sale page as unavailable by showing a dialog whose
 * go-back button is handled by a FinishDialogClickListener built around this listener.
 */
package app.ui;

import android.support.v7.app.AlertDialog;

final class AddToCartErrorListener implements AddToCartView.StateCallback {
    final SalePageActivity activity;

    AddToCartErrorListener(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final void onUnavailable() {
        (new AlertDialog.Builder(activity)).setMessage(R.string.product_salepage_unavailable).setPositiveButton(R.string.alert_button__go_back, new FinishDialogClickListener(this)).show();
    }
}
