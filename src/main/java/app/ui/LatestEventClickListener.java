/*
 * Sends a side bar press analytics event with a fixed label for the latest-events entry; this
 * listener performs no navigation of its own.
 */
package app.ui;

import android.view.View;

final class LatestEventClickListener implements View.OnClickListener {
   private SideBarAdapter.CategoryItemViewHolder holder;

   LatestEventClickListener(SideBarAdapter.CategoryItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      AppContext.getInstance();
      AppContext.getInstance();
      AppContext.getInstance();
      Analytics.sendEvent("ui_action", "sidebar_press", "最新活動（活動頁）");
   }
}
