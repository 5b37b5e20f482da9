/*
 * Click listener that opens the clicked view's own context menu; it is built with an
 * ECouponDetailFragment.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener3
  implements View.OnClickListener
{
  private ECouponDetailFragment owner;
  
  ContextMenuClickListener3(ECouponDetailFragment fragment)
  {
    this.owner = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    view.showContextMenu();
  }
}
