/*
 * Sets each RecyclerView item's left, top and right offsets according to its view type. The
 * default is 2dp on each side and 8dp on top.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class ItemSpacingDecoration2 extends RecyclerView.ItemDecoration
{
    public final void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState)
    {
        // Offsets are dp values rounded to whole pixels. At density 1.5, 2dp gives 3 px and 8dp
        // gives 12 px. Here i is left, j is right and k is top.
        int i = Math.round(TypedValue.applyDimension(1, 2.0F, AppContext.getAppResources().getDisplayMetrics()));
        int j = i;
        int k = Math.round(TypedValue.applyDimension(1, 8.0F, AppContext.getAppResources().getDisplayMetrics()));
        int m = paramRecyclerView.getChildViewHolder(paramView).getItemViewType();
        // Types 1013 to 1015 get 16dp on top and no sides. Types 1004, 1008 and 1009 get no offset
        // at all. Types 1012 and 1003 keep 8dp on top but lose the sides.
        if ((m == 1013) || (m == 1014) || (m == 1015))
        {
            k = Math.round(TypedValue.applyDimension(1, 16.0F, AppContext.getAppResources().getDisplayMetrics()));
            j = 0;
            i = 0;
        }
        else if (m == 1004)
        {
            j = 0;
            k = 0;
            i = 0;
        }
        else if (m == 1012)
        {
            j = 0;
            i = 0;
            k = Math.round(TypedValue.applyDimension(1, 8.0F, AppContext.getAppResources().getDisplayMetrics()));
        }
        else if (m == 1003)
        {
            j = 0;
            i = 0;
            k = Math.round(TypedValue.applyDimension(1, 8.0F, AppContext.getAppResources().getDisplayMetrics()));
        }
        else if ((m == 1008) || (m == 1009))
        {
            j = 0;
            k = 0;
            i = 0;
        }
        // Rect.set takes left, top, right, bottom, so the bottom offset is always zero.
        paramRect.set(i, k, j, 0);
    }
}
