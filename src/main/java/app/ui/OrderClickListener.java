/*
 * When tapped, posts a SideBarLoginClickEvent of type Order on the default EventBus;
 * SideBarMenuView attaches it to its order entry.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;

import de.greenrobot.event.EventBus;

final class OrderClickListener implements View.OnClickListener {
   private SideBarMenuView menu;

   OrderClickListener(SideBarMenuView menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new SideBarLoginClickEvent(SideBarMenuView.MenuType.Order));
   }
}
