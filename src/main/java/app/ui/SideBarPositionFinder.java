/*
 * Finds positions in a side bar item list by linear scan. Each method returns the first matching
 * index, or -1 when nothing matches or the list is empty.
 */
package app.ui;

import java.util.List;

public final class SideBarPositionFinder {
   List<SideBarItem> items;

   public SideBarPositionFinder(List<SideBarItem> items) {
      this.items = items;
   }

   public final int indexOfDivider() {
      for(int i = 0; i < this.items.size(); ++i) {
         if(this.items.get(i) instanceof SideBarEmptyItem) {
            return i;
         }
      }

      return -1;
   }

   public final int indexOfTitle(String title) {
      for(int i = 0; i < this.items.size(); ++i) {
         // Items with a null title are skipped, and a null argument never matches because
         // equals(null) is false.
         if(this.items.get(i).getSideBarTitle() != null && this.items.get(i).getSideBarTitle().equals(title)) {
            return i;
         }
      }

      return -1;
   }

   public final int indexOfFooter() {
      for(int i = 0; i < this.items.size(); ++i) {
         if(this.items.get(i) instanceof CouponSideBarItem) {
            return i;
         }
      }

      return -1;
   }
}
