/*
 * Forwards a tap on a side bar icon row to the supplied NavigationListener, passing the item's
 * navigate name, its bundle and the holder's bound position.
 */
package app.ui;

import android.view.View;

final class SideBarAuxClickListener implements View.OnClickListener {
   private SideBarAdapter.IconViewHolder holder;
   private SideBarAdapter.NavigationListener auxHolder;

   SideBarAuxClickListener(SideBarAdapter.IconViewHolder holder, SideBarAdapter.NavigationListener auxHolder) {
      this.holder = holder;
      this.auxHolder = auxHolder;
   }

   @Override
   public final void onClick(View view) {
      // The item is read from holder.items at boundPosition at tap time, so the holder must
      // already be bound and each entry must be a SideBarItem.
      this.auxHolder.navigate(((SideBarItem)this.holder.items.get(this.holder.boundPosition)).getNavigateName(), ((SideBarItem)this.holder.items.get(this.holder.boundPosition)).getBundle(), this.holder.boundPosition);
   }
}
