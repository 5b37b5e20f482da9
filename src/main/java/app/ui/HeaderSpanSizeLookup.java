package app.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * The header picture, when the list has one, takes the whole row; each other item takes the
 * grid's columns divided by the list's view span (one per row or two per row).
 */
final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private HeaderRecyclerView recyclerView;

    HeaderSpanSizeLookup(HeaderRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getSpanSize(int position) {
        int columns = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        if (recyclerView.hasHeaderPicture && position == 0) {
            return columns;
        }
        return columns / Math.max(recyclerView.spanCount, 1);
    }
}
