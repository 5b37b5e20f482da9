/*
 * Gives RecyclerView items spacing insets based on spacing and spanCount, plus a larger topOffset
 * above the first items. With spanCount 1, side insets alternate by position parity, and
 * setHasHeader decides whether position 0 is a full-width header. Any other spanCount gives every
 * item spacing on the left, right and bottom.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge = false;
    /**
     * 56 dp converted to whole pixels using the app's display metrics; at density 2.0 this is 112
     * px.
     */
    public int topOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, AppContext.getAppResources().getDisplayMetrics()));

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * With a header, the first row is the header and the grid starts below it.
     */
    public final void setHasHeader(boolean hasHeader) {
        this.includeEdge = hasHeader;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Example with spacing 10: below the header rows, an even position gets left 5, right 10,
        // bottom 20 with a header, or left 10, right 5, bottom 20 without one.
        if(this.spanCount == 1) {
            if (includeEdge) {
                // Position 0 is the header: no side or bottom inset, only topOffset above it.
                if(parent.getChildPosition(view) == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = topOffset;
                } else if(parent.getChildPosition(view) == 1 || parent.getChildPosition(view) == 2) {
                    if(parent.getChildPosition(view) % 2 == 0) {
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                        outRect.bottom = spacing * 2;
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing * 2;
                        outRect.top = spacing;
                    }
                } else {
                    // Parity here is the reverse of the no-header case, so position 1 after the
                    // header gets the same side insets as position 0 without a header.
                    if(parent.getChildPosition(view) % 2 == 0) {
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                        outRect.bottom = spacing * 2;
                        outRect.top = 0;
                    } else {
                        outRect.left = spacing;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing * 2;
                        outRect.top = 0;
                    }
                }
            } else {
                // Without a header, the first two positions both get topOffset above them.
                if(parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 1) {
                    outRect.top = topOffset;
                }
                if(parent.getChildPosition(view) % 2 == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                    outRect.bottom = spacing * 2;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                    outRect.bottom = spacing * 2;
                }
            }
        } else {
            // Only the first position gets topOffset; every position gets spacing on its other
            // three sides.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = topOffset;
            }
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
