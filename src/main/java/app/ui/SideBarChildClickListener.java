/*
 * Navigates to a tapped side bar badge item's target, but only when the item has no children.
 */
package app.ui;

import android.view.View;

final class SideBarChildClickListener implements View.OnClickListener {
   private SideBarAdapter.BadgeItemViewHolder holder;

   SideBarChildClickListener(SideBarAdapter.BadgeItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // A null or empty child list lets the tap navigate; an item with, say, 3 children does
      // nothing here.
      if(((SideBarItem)this.holder.items3.get(this.holder.boundPosition)).getNextList() == null || ((SideBarItem)this.holder.items3.get(this.holder.boundPosition)).getNextList().size() <= 0) {
         this.holder.navigationListener.navigate(((SideBarItem)this.holder.items3.get(this.holder.boundPosition)).getNavigateName(), ((SideBarItem)this.holder.items3.get(this.holder.boundPosition)).getBundle(), this.holder.boundPosition);
      }

   }
}
