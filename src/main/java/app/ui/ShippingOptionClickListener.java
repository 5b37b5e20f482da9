/*
 * Row click handler that reports the row's stored position and its shipping option to the row's
 * radio listener as a selection; with no listener set, the click is ignored.
 */
package app.ui;

import android.view.View;

final class ShippingOptionClickListener implements View.OnClickListener {
    private ShippingTypeItemView row;
    private ShippingTypeItem option;

    ShippingOptionClickListener(ShippingTypeItemView row, ShippingTypeItem option) {
        this.row = row;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        if (this.row.checkRadioListener != null) {
            this.row.checkRadioListener.onShippingSelected(this.row.position, this.option);
        }
    }
}
