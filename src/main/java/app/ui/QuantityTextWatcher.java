/*
 * Keeps a QuantityView's buttons in step with the number typed into its quantity field.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class QuantityTextWatcher implements TextWatcher {
    private QuantityView quantityView;

    QuantityTextWatcher(QuantityView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Parses the whole field, not the changed span s; empty or non-digit text makes parseInt
        // throw NumberFormatException.
        int quantity = Integer.parseInt(this.quantityView.qtyText.getText().toString());
        this.quantityView.updateButtons(quantity);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
