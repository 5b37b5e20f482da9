/*
 * Navigates to a tapped side bar text item's target, reading the item from items2 at the bound
 * position and passing its navigate name, bundle and position.
 */
package app.ui;

import android.view.View;

final class SideBarNavClickListener implements View.OnClickListener {
   private SideBarAdapter.TextItemViewHolder holder;

   SideBarNavClickListener(SideBarAdapter.TextItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.holder.navigationListener.navigate(((SideBarItem)this.holder.items2.get(this.holder.boundPosition)).getNavigateName(), ((SideBarItem)this.holder.items2.get(this.holder.boundPosition)).getBundle(), this.holder.boundPosition);
   }
}
