/*
 * Handles a tap on the side bar member item by navigating to its target, but only when no user is
 * logged in.
 */
package app.ui;

import android.view.View;

final class SideBarMemberClickListener implements View.OnClickListener {
   private SideBarAdapter.MemberItemViewHolder holder;

   SideBarMemberClickListener(SideBarAdapter.MemberItemViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      boolean isLoggedIn;
      // A stored auth cookie under this preference key counts as logged in; a missing value counts
      // as logged out.
      isLoggedIn = ContextHolder.getInstance(view.getContext()).dataStore.preferences.getString("com.torlanix.cookie.auth", (String)null) != null;
      // A tap while logged in does nothing.
      if(!isLoggedIn) {
         this.holder.navigationListener.navigate(((SideBarItem)this.holder.items6.get(this.holder.boundPosition)).getNavigateName(), ((SideBarItem)this.holder.items6.get(this.holder.boundPosition)).getBundle(), this.holder.boundPosition);
      }

   }
}
