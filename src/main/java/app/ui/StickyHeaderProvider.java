/*
 * Contract for a RecyclerView adapter that supplies sticky header view holders, header ids for
 * each position, and header invalidation.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

public interface StickyHeaderProvider<HeaderViewHolder extends RecyclerView.ViewHolder> {

    BaseViewHolder2 onCreateHeaderViewHolder(RecyclerView parent);
    void invalidateHeaders();

    long getHeaderId(int position);
}
