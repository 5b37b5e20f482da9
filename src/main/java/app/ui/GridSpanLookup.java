/*
 * Span size lookup for the promotion grid: it looks up the item at the adapter position in the
 * presenter's list, gives sale-page holder items one span and gives every other item two.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private PromotionPresenter fragment;

    GridSpanLookup(PromotionPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        Typed item = PromotionPresenter.getAllItems(fragment).get(position);
        if (item instanceof PromoteSalePageHolder) {
            return 1;
        }
        return 2;
    }
}
