/*
 * When tapped, posts a SideBarLoginClickEvent of type Message on the default EventBus;
 * SideBarMenuView attaches it to its message entry.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;

import de.greenrobot.event.EventBus;

final class MessageClickListener2 implements View.OnClickListener {
   private SideBarMenuView menu;

   MessageClickListener2(SideBarMenuView menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      EventBus.getDefault().post(new SideBarLoginClickEvent(SideBarMenuView.MenuType.Message));
   }
}
