package app.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * Sets grid cell widths: sale pages take one span, and every other item spans two.
 */
final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private PromotionV2Fragment fragment;

    GridSpanLookup(PromotionV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Assumes position is a valid index into the fragment's item list.
        ListItem2 item = PromotionV2Fragment.access$4500(fragment).get(position);
        if (item instanceof SalePageWrapper) {
            return 1;
        }
        return 2;
    }
}
