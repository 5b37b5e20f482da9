/*
 * Handles a tap on a side bar group entry. The holder's clickListener always runs first. Then, if
 * the entry has a non-empty child list, the tap opens, moves or closes the selection stored in the
 * holder's chooseItem and reports it to chooseListener. This path checks no expanded flag and
 * sends no analytics.
 */
package app.ui;

import android.view.View;

final class SideBarGroupClickListener implements View.OnClickListener {
   private SideBarAdapter.BaseItemViewHolder holder;

   SideBarGroupClickListener(SideBarAdapter.BaseItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // Runs before the child handling, so it fires even for entries that then expand or collapse.
      this.holder.clickListener.onClick(view);
      if(this.holder.items.get(this.holder.position).getNextList() != null && this.holder.items.get(this.holder.position).getNextList().size() > 0) {
         int choosePosition;
         // Zero or less means nothing is chosen, so this entry becomes the choice and its children
         // go to onChildrenSelected.
         if(this.holder.chooseItem.getChoosePosition() <= 0) {
            this.holder.chooseItem.saveChoose(this.holder.position);
            this.holder.chooseListener.onChildrenSelected(this.holder.position, this.holder.items.get(this.holder.position).getNextList(), this.holder.itemHolder);
         } else if(this.holder.position != this.holder.chooseItem.getChoosePosition()) {
            // When the chosen entry is at or after this one, this entry's index needs no
            // adjustment.
            if((choosePosition = this.holder.chooseItem.getChoosePosition()) >= this.holder.position) {
               SideBarAdapter.BaseItemViewHolder clickedHolder = this.holder;
               clickedHolder.selectChild(choosePosition, clickedHolder.position);
            } else {
               // the expanded children above this item shift its position
               int targetPosition = this.holder.position - this.holder.items.get(choosePosition).getNextList().size();
               // For example, if entry 1 is chosen with 4 children shown, a tap at position 6
               // selects target position 2.
               this.holder.selectChild(choosePosition, targetPosition);
            }
         } else {
            // Tapping the chosen entry again clears the choice and passes its child count to
            // onItemExpanded.
            this.holder.chooseItem.removeChoose();
            this.holder.chooseListener.onItemExpanded(this.holder.position, this.holder.items.get(this.holder.position).getNextList().size());
         }
      }

   }
}
