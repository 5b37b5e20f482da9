/*
 * Navigates to a tapped side bar item's target, passing its navigate name, its bundle and the
 * holder's bound position to the holder's navigationListener.
 */
package app.ui;

import android.view.View;

final class SideBarItemClickListener implements View.OnClickListener {
   private SideBarAdapter.ItemViewHolder holder;

   SideBarItemClickListener(SideBarAdapter.ItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.holder.navigationListener.navigate(((SideBarItem)this.holder.items.get(this.holder.boundPosition)).getNavigateName(), ((SideBarItem)this.holder.items.get(this.holder.boundPosition)).getBundle(), this.holder.boundPosition);
   }
}
