/*
 * When tapped, posts a SideBarLoginClickEvent of type Memberzone on the default EventBus;
 * SideBarMenuView attaches it to its header view.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;

import de.greenrobot.event.EventBus;

final class MessageClickListener implements View.OnClickListener {
   private SideBarMenuView menu;

   MessageClickListener(SideBarMenuView menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new SideBarLoginClickEvent(SideBarMenuView.MenuType.Memberzone));
   }
}
