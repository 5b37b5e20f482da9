/*
 * Leaves a 12dp gap on the right side of every item in a RecyclerView.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        DisplayMetrics metrics = AppContext.getAppResources().getDisplayMetrics();
        // The 12dp are converted to pixels for the current screen density and rounded, so density
        // 2.0 gives 24 px and density 1.5 gives 18 px.
        int spacing = (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, metrics));
        outRect.set(0, 0, spacing, 0);
    }
}
