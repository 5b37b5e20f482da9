package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the cells of the reward points grid 8 dp apart.
 */
final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(half, half, half, half);
    }
}
