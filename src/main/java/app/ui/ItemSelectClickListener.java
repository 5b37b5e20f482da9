/*
 * Click listener that passes the bound item's sale page to the product holder's click listener, if
 * one is set when the click happens.
 */
package app.ui;

import android.view.View;

final class ItemSelectClickListener implements View.OnClickListener {
    private PromotionDetailItem.SalePageItem view;
    private O2OTimeRange.ProductViewHolder state;

    ItemSelectClickListener(PromotionDetailItem.SalePageItem view, O2OTimeRange.ProductViewHolder state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        if (this.state.clickListener != null) {
            this.state.clickListener.onSalePageClicked(this.view.salePage);
        }
    }
}
