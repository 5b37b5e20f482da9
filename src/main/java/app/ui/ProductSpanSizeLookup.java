/*
 * Gives items of adapter view type 4 a span of 1 and all others a span of 2, so only type 4 items
 * share a row of the two-span grid.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private SalePageActivity activity;

    ProductSpanSizeLookup(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.activity.adapter.getItemViewType(position) == 4 ? 1 : 2;
    }

}
