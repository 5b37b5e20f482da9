/*
 * Adds header-id methods to StickyHeaderProvider: one supplies a header view holder for a header
 * id, the other binds it for a position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

public interface SideBarItemTouchHandler extends StickyHeaderProvider<RecyclerView.ViewHolder> {
   RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView recyclerView, long headerId);

   void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, long headerId);
}
