/*
 * Navigates to a tapped expandable sub-item's target, reading items4 at the holder's position
 * field rather than a bound position.
 */
package app.ui;

import android.view.View;

final class SideBarSubItemClickListener implements View.OnClickListener {
   private SideBarAdapter.ExpandableViewHolder holder;

   SideBarSubItemClickListener(SideBarAdapter.ExpandableViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.holder.navigationListener.navigate(((SideBarItem)this.holder.items4.get(this.holder.position)).getNavigateName(), ((SideBarItem)this.holder.items4.get(this.holder.position)).getBundle(), this.holder.position);
   }
}
