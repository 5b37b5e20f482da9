/*
 * Sizes grid cells from the fragment's items list: a SalePageShortItem takes one span and any
 * other item takes two; the position must be a valid index into items.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class SalePageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private PromotionReachQtyFragment owner;

    SalePageSpanSizeLookup(PromotionReachQtyFragment fragment) {
        this.owner = fragment;
    }

    @Override public final int getSpanSize(int position) {
        return owner.items.get(position) instanceof SalePageShortItem ? 1 : 2;
    }
}
