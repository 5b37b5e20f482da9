/*
 * Gives the grid layout a span count for each position, read from the view type of the fragment's
 * items.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class ItemSpanSizeLookup
  extends GridLayoutManager.SpanSizeLookup
{
  private BaseInfoModuleFragment adapter;
  
  ItemSpanSizeLookup(BaseInfoModuleFragment fragment)
  {
    this.adapter = fragment;
  }
  
  @Override
  public final int getSpanSize(int position)
  {
    if ((this.adapter.items != null) && (this.adapter.items.size() > position)) {
      // view types 5 and 10 take half the row, all others the full row
      switch (this.adapter.items.get(position).getViewType())
      {
      case 5: 
      case 10: 
        return 1;
      default: 
        return 2;
      }
    }
    // With a null list or a position past its end, the item gets the full row of 2 spans.
    return 2;
  }
}
