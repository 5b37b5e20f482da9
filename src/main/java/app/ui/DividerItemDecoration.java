/*
 * Decorates a RecyclerView by drawing one divider drawable under each attached child and by giving
 * the first item a top gap. The gap height is fixed when the decoration is built, while the
 * divider's own height is read from the drawable on each draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    private Drawable divider;

    public DividerItemDecoration(FragmentActivity activity) {
        this.divider = activity.getResources().getDrawable(R.drawable.ic_gprdsetting_modify_line_picture);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 56dp becomes pixels, for example 112 at
        // density 2.0.
        this.dividerHeight = Math.round(TypedValue.applyDimension(1, 56.0f, AppContext.getAppResources().getDisplayMetrics()));
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts just below the child's bottom margin and spans the width inside
            // the parent's horizontal padding.
            int bottom = ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + child.getBottom();
            this.divider.setBounds(left, bottom, right, bottom + this.divider.getIntrinsicHeight());
            this.divider.draw(c);
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        // Only the item at position 0 gets a top offset; other items keep whatever outRect already
        // holds.
        if (position == 0) {
            outRect.top = this.dividerHeight;
        }
    }
}
