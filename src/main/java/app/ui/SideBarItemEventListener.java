/*
 * Navigates to a tapped side bar item's target through the holder's navigationListener, then posts
 * a SideBarViewItemClickEvnet on the default EventBus.
 */
package app.ui;

import android.view.View;

import com.torlanix.sidebar.events.SideBarViewItemClickEvnet;

import de.greenrobot.event.EventBus;

final class SideBarItemEventListener implements View.OnClickListener {
   private SideBarAdapter.OnlineCrmViewHolder holder;

   SideBarItemEventListener(SideBarAdapter.OnlineCrmViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.holder.navigationListener.navigate(((SideBarItem)this.holder.items5.get(this.holder.boundPosition)).getNavigateName(), ((SideBarItem)this.holder.items5.get(this.holder.boundPosition)).getBundle(), this.holder.boundPosition);
      // The event is posted after navigate returns and carries the tapped view, the bound position
      // and false.
      EventBus.getDefault().post(new SideBarViewItemClickEvnet(view, this.holder.boundPosition, false));
   }
}
