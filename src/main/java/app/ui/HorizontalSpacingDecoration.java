/*
 * Spaces the items of a horizontal list: the first item gets a 16dp left inset and every item gets
 * a 15dp right inset, both converted to pixels with the app's display metrics. No vertical offsets
 * are added.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean hasOffset = false;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        int left = 0;
        int right = 0;
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, AppContext.getAppResources().getDisplayMetrics()));
        }
        // Math.round of the converted float; at density 2.0, 15dp gives 30 px.
        right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, AppContext.getAppResources().getDisplayMetrics()));
        outRect.set(left, 0, right, 0);
    }
}
