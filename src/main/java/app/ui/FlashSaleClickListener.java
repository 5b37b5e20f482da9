/*
 * Handles a tap on a side bar entry that may open child entries. It sends an analytics event, then
 * either opens, moves or closes the child selection kept in the holder's chooseItem and reports it
 * to chooseListener, or passes the tap to the holder's clickListener. Child handling applies only
 * to expandable entries that have a child list and are not already expanded.
 */
package app.ui;

import android.view.View;

final class FlashSaleClickListener implements View.OnClickListener {
   private SideBarAdapter.ClickableItemViewHolder holder;

   FlashSaleClickListener(SideBarAdapter.ClickableItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      AppContext.getInstance();
      AppContext.getInstance();
      AppContext.getInstance();
      // Sent on every tap, before any expand logic, with a fixed label for this entry.
      Analytics.sendEvent("ui_action", "sidebar_press", "限時優惠折扣專區");
      SideBarExpandableItem expandableItem = null;
      // Only SideBarExpandableItem carries the expanded flag; for other item types expandableItem
      // stays null and the tap falls through to clickListener.
      if(this.holder.items.get(this.holder.position) instanceof SideBarExpandableItem) {
         expandableItem = (SideBarExpandableItem)this.holder.items.get(this.holder.position);
      }

      if(this.holder.items.get(this.holder.position).getNextList() != null && expandableItem != null && !expandableItem.getExpend()) {
         int choosePosition;
         // A stored choose position of zero or less counts as nothing chosen, so this position is
         // saved and its child list is passed to onChildrenSelected.
         if(this.holder.chooseItem.getChoosePosition() <= 0) {
            this.holder.chooseItem.saveChoose(this.holder.position);
            this.holder.chooseListener.onChildrenSelected(this.holder.position, this.holder.items.get(this.holder.position).getNextList(), this.holder.itemHolder);
         } else if(this.holder.position == this.holder.chooseItem.getChoosePosition()) {
            this.holder.chooseItem.removeChoose();
            this.holder.chooseListener.onItemExpanded(this.holder.position, this.holder.items.get(this.holder.position).getNextList().size());
         } else {
            // When the chosen entry is at or after this one, this entry's index is used unchanged.
            if((choosePosition = this.holder.chooseItem.getChoosePosition()) >= this.holder.position) {
               SideBarAdapter.ClickableItemViewHolder clickedHolder = this.holder;
               clickedHolder.selectChild(choosePosition, clickedHolder.position);
            } else {
               // the expanded children above this item shift its position
               int targetPosition = this.holder.position - this.holder.items.get(choosePosition).getNextList().size();
               // For example, if entry 2 is chosen with 3 children and this entry is at 7,
               // selectChild gets target position 4.
               this.holder.selectChild(choosePosition, targetPosition);
            }
         }
      } else {
         // Non-expandable entries, entries without children and entries already expanded take the
         // holder's ordinary click path.
         this.holder.clickListener.onClick(view);
      }

   }
}
