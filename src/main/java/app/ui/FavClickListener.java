/*
 * When tapped, posts a SideBarLoginClickEvent of type Fav on the default EventBus; SideBarMenuView
 * attaches it to its favorites entry.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;

import de.greenrobot.event.EventBus;

final class FavClickListener implements View.OnClickListener {
   private SideBarMenuView menu;

   FavClickListener(SideBarMenuView menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new SideBarLoginClickEvent(SideBarMenuView.MenuType.Fav));
   }
}
