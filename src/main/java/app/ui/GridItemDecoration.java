/*
 * Spaces the items of a two-column grid that may follow headerCount full-width rows. Header rows
 * get no offset. Grid items get 8dp on top and a 4dp/8dp split at the sides, so the gap between
 * the columns matches the outer edges.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    int headerCount;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        // Positions below headerCount are headers and keep a zero offset.
        if(position < headerCount) {
            return;
        }
        final int gridItemPosition = position - headerCount;

        final int top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics()));
        outRect.top = top;

        // Even grid positions form the left column: 8dp on the outside and 4dp toward the middle.
        // E.g. headerCount 1 and position 3 give grid position 2, which is the left column.
        if ((gridItemPosition % 2) == 0) {
            final int right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppContext.getAppResources().getDisplayMetrics()));
            outRect.right = right;
            final int left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics()));
            outRect.left = left;
        } else {
            final int right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics()));
            outRect.right = right;
            final int left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppContext.getAppResources().getDisplayMetrics()));
            outRect.left = left;
        }
    }
}
