/*
 * Adds spacing around each item of a two-column RecyclerView grid.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sizes are given in dp and converted to pixels with the display metrics. At a density of
        // 2.0, 4 dp becomes 8 px on each side and 16 dp becomes 32 px below each item.
        int position = parent.getChildPosition(view);
        // both columns get the same horizontal spacing
        if (position % 2 == 0) {
            outRect.left = Math.round(TypedValue
                                              .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppContext
                                                      .getAppResources().getDisplayMetrics()));
            outRect.right = Math.round(TypedValue
                                               .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppContext
                                                       .getAppResources().getDisplayMetrics()));
        } else {
            outRect.left = Math.round(TypedValue
                                              .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppContext
                                                      .getAppResources().getDisplayMetrics()));
            outRect.right = Math.round(TypedValue
                                               .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppContext
                                                       .getAppResources().getDisplayMetrics()));
        }
        // No top offset is added, so the gap between rows comes only from the bottom offset of the
        // row above.
        outRect.top = 0;
        outRect.bottom =
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                                                     AppContext.getAppResources().getDisplayMetrics()));
    }
}
