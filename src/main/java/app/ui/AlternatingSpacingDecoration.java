/*
 * Gives sale page rows in a grid horizontal spacing that mirrors by position, so even positions
 * get leftSpacing on the left and odd positions get it on the right, plus a shared bottom gap;
 * other row types get no offset from this decoration.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class AlternatingSpacingDecoration extends RecyclerView.ItemDecoration {
    int leftSpacing;
    int rightSpacing;
    int bottomSpacing;
    private int spanIndex;

    public AlternatingSpacingDecoration() {
        this.spanIndex = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildViewHolder(view) instanceof SalePageItemViewHolder) {
            // The position counts every adapter row, headers included. With left 6 and right 4,
            // position 4 gets left 6 and right 4, while position 5 gets left 4 and right 6.
            if(parent.getChildPosition(view) % 2 == 0) {
                outRect.left = this.leftSpacing;
                outRect.right = this.rightSpacing;
                outRect.bottom = this.bottomSpacing;
                return;
            }

            outRect.left = this.rightSpacing;
            outRect.right = this.leftSpacing;
            outRect.bottom = this.bottomSpacing;
            return;
        }

    }
}
