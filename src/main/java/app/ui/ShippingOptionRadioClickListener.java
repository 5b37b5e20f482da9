package app.ui;

import android.view.View;

/**
 * Click on a shipping row's expand button, reported as onShippingDetailClick, not as a selection.
 */
final class ShippingOptionRadioClickListener implements View.OnClickListener {
    private ShippingTypeItemView row;
    private ShippingTypeItem option;

    ShippingOptionRadioClickListener(ShippingTypeItemView row, ShippingTypeItem option) {
        this.row = row;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        if (this.row.checkRadioListener != null) {
            this.row.checkRadioListener.onShippingDetailClick(this.row.position, this.option);
        }
    }
}
