/*
 * Dialog button listener that hides the fragment's loading indicator and calls refreshItem with
 * the two ints captured at construction, ignoring which button was pressed;
 * CancelSelectionListener does the same on cancel.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmSelectionListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;
    private int firstValue;
    private int secondValue;

    ConfirmSelectionListener(ShoppingCartFragment shoppingCartFragment, int firstValue, int secondValue) {
        this.fragment = shoppingCartFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.hideLoading();
        this.fragment.refreshItem(this.firstValue, this.secondValue);
    }
}
