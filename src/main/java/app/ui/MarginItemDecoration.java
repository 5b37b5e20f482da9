/*
 * Gives every item left, right and bottom margins, and the item at position headerOffset (0) a top
 * margin as well, so neighbouring items are separated by one margin, not two.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int headerOffset = 0;

    int margin;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        if (position == headerOffset) {
            outRect.top = margin;
        }
        outRect.left = margin;
        outRect.right = margin;
        outRect.bottom = margin;
    }
}
