/*
 * Dialog cancel listener that hides the fragment's loading indicator and calls refreshItem with
 * the two ints captured at construction; ConfirmSelectionListener does the same on a button click,
 * so cancelling and confirming end the same way.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelSelectionListener implements DialogInterface.OnCancelListener {
    private ShoppingCartFragment fragment;
    private int firstValue;
    private int secondValue;

    CancelSelectionListener(ShoppingCartFragment shoppingCartFragment, int firstValue, int secondValue) {
        this.fragment = shoppingCartFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.hideLoading();
        this.fragment.refreshItem(this.firstValue, this.secondValue);
    }
}
