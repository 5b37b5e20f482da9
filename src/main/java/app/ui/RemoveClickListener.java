/*
 * Click handler for one cart row that hands its CartItemModel to the row's pageType through
 * onSalePageRemoved.
 */
package app.ui;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
    private SalePageItemView holder;
    private CartItemModel item;

    RemoveClickListener(SalePageItemView holder, CartItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.holder.pageType.onSalePageRemoved(this.item);
    }
}
