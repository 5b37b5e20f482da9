/*
 * Puts 8 dp of space before each item of the basket's list, converted to pixels for the screen's
 * density.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spaces the basket's items apart in its horizontal list.
 */
final class BasketItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, at density 2.0 this is 16 pixels.
        int space = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, view.getResources().getDisplayMetrics()));
        outRect.set(space, 0, 0, 0);
    }
}
