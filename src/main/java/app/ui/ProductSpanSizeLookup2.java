/*
 * Span lookup that maps each adapter view type to a column count, returning 1 while no adapter is
 * set or the adapter is empty.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * @brief 依照item的view type決定Grid所佔的欄數
 */
public final class ProductSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {

    public RecyclerView.Adapter adapter;

    @Override
    public final int getSpanSize(int position) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return 1;
        } else {
            int viewType = adapter.getItemViewType(position);
            // Types 1007, 1011 and 1010 take 3 spans, 1006 takes 2, and any other type takes 6;
            // for example, a 1006 item returns 2.
            switch (viewType) {
                case 1007:
                case 1011:
                case 1010:
                    return 3;
                case 1006:
                    return 2;
                default:
                    return 6;
            }
        }
    }
}
