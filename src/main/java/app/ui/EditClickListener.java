/*
 * Click handler for one cart row that hands its CartItemModel to the row's pageType through
 * onSalePageChanged.
 */
package app.ui;

import android.view.View;

final class EditClickListener implements View.OnClickListener {
    private SalePageItemView holder;
    private CartItemModel item;

    EditClickListener(SalePageItemView holder, CartItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.holder.pageType.onSalePageChanged(this.item);
    }
}
