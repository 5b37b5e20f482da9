/*
 * Gives every row 16dp side margins and a 12dp bottom margin. Only the first row gets a 12dp top
 * margin.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class ItemSpacingDecoration3 extends RecyclerView.ItemDecoration {


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int leftSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, AppContext.getAppResources().getDisplayMetrics()));
        int rightSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, AppContext.getAppResources().getDisplayMetrics()));
        // Only the row at adapter position 0 gets a top gap, so the space between rows stays 12dp
        // and is not doubled. At a density of 2, that is 24px. A view with no adapter position
        // counts as not first.
        int topSpacing = (parent.getChildAdapterPosition(view) == 0) ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, AppContext.getAppResources().getDisplayMetrics())) : 0;
        int bottomSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, AppContext.getAppResources().getDisplayMetrics()));

        outRect.set(leftSpacing, topSpacing, rightSpacing, bottomSpacing);
    }
}
