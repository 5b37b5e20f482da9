/*
 * Lowers the quantity shown in the add-to-cart quantity view by one, but never below 1. For
 * example, 3 becomes 2, while 1 stays 1.
 */
package app.ui;

import android.view.View;

final class QuantityDecreaseClickListener implements View.OnClickListener
{
    private AddToCartActivity host;

    QuantityDecreaseClickListener(AddToCartActivity host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(final View arg)
    {
        String string = this.host.quantityView.qtyText.getText().toString();
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, and this
        // handler does not catch it.
        int value = string != null ? Integer.parseInt(string) : 0;

        if (value > 1)
        {
            QuantityView quantityView = this.host.quantityView;
            String string2 = this.host.quantityView.qtyText.getText().toString();
            int quantity = string2 != null ? Integer.parseInt(string2) : 0;

            quantity = quantity - 1;

            quantityView.setQty(quantity);
        }
    }
}
