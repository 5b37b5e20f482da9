/*
 * Sets RecyclerView item offsets by holder type. Placeholder and hidden-button rows get only a
 * bottom gap, and product items are spaced as a two-column grid.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingItemDecoration
  extends RecyclerView.ItemDecoration
{
  /**
   * Subtracted from the child position so the column parity counts from a chosen item rather than
   * from position 0.
   */
  int positionOffset = 0;
  int spacing;
  
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state)
  {
    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
    if (((holder instanceof InfomoduleViewHolder.PlaceholderHolder)) || ((holder instanceof InfomoduleViewHolder.HiddenButtonHolder)))
    {
      outRect.bottom = this.spacing;
    }
    if ((holder instanceof InfomoduleViewHolder.ProductItemHolder))
    {
      // two-column grid: the left column gets the full outer inset on its left side
      if ((recyclerView.getChildPosition(view) - this.positionOffset) % 2 == 0)
      {
        outRect.left = this.spacing;
        outRect.right = (this.spacing / 2);
        outRect.bottom = (this.spacing << 1);
      }
      else
      {
        outRect.left = (this.spacing / 2);
        outRect.right = this.spacing;
        outRect.bottom = (this.spacing << 1);
      }
    }
  }
}
