/*
 * Caches, for the sticky header decoration, which items start a section, the header view for each
 * header id, and header heights. An item starts a section when it is at position 0 or its header
 * id differs from the previous item's. Adapter-change callbacks shift or blank the positional
 * flags so they are recomputed lazily on the next query, and header views are dropped on every
 * change. View-holder positions are mapped from pre-layout to post-layout before use; -1 means the
 * item has no post-layout position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerViewHelper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProductViewTracker extends StickyHeaderCache {
    /**
     * Section-start flags keyed by stable item id, filled from the positional flags in
     * onItemsRemoved so that items being removed can still be answered.
     */
    private final HashMap<Long, Boolean> stickyById;
    /**
     * Header height per item id, computed on the first query for that id.
     */
    private final HashMap<Long, Integer> heightById;
    private final SideBarItemTouchHandler headerAdapter;
    /**
     * Measured header views keyed by header id, cleared on each adapter change so they are rebuilt
     * and rebound.
     */
    private final HashMap<Long, View> headerViews2;
    /**
     * Section-start flag per adapter position; null means not yet computed.
     */
    private final ArrayList<Boolean> headerFlags;
    private final RecyclerView recyclerView2;
    private boolean sticky;

    public ProductViewTracker(ProductRecyclerView recyclerView, StickyHeaderAdapter headerAdapter, boolean sticky) {
        super(recyclerView, headerAdapter, true);
        this.recyclerView2 = recyclerView;
        this.headerAdapter = headerAdapter;
        this.sticky = true;
        this.headerViews2 = new HashMap<>();
        this.stickyById = new HashMap<>();
        this.headerFlags = new ArrayList<>();
        this.heightById = new HashMap<>();
    }

    @Override
    public final View getHeaderView(RecyclerView.ViewHolder viewHolder) {
        // Builds a header once per header id. It gets a holder from the adapter, binds it for the
        // position asked about, and measures it at full RecyclerView width with unconstrained
        // height. It then lays it out at the origin so it can be drawn straight onto a canvas.
        int position = RecyclerViewHelper.convertPreLayoutPositionToPostLayout(recyclerView2, viewHolder.getPosition());
        if (position == -1) {
            return null;
        }
        long itemId = headerAdapter.getHeaderId(position);
        if (!headerViews2.containsKey(itemId)) {
            RecyclerView.ViewHolder header = headerAdapter.getHeaderViewHolder(recyclerView2, itemId);
            headerAdapter.bindHeaderViewHolder(header, position, itemId);
            View view = header.itemView;
            view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView2.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headerViews2.put(itemId, header.itemView);
        }
        return headerViews2.get(itemId);
    }

    @Override
    public final long getSectionId(int position) {
        return this.headerAdapter.getHeaderId(position);
    }

    @Override
    public final int getHeaderHeight(RecyclerView.ViewHolder viewHolder) {
        // The height is cached under the item id rather than the header id; a GONE header counts
        // as height 0.
        if (!heightById.containsKey(viewHolder.getItemId())) {
            View header = getHeaderView(viewHolder);
            heightById.put(viewHolder.getItemId(), header.getVisibility() == View.GONE ? 0 : header.getMeasuredHeight());
        }
        return heightById.get(viewHolder.getItemId());
    }

    @Override
    public final boolean isSectionStart(RecyclerView.ViewHolder viewHolder) {
        // Negative positions such as NO_POSITION are never section starts.
        if (viewHolder.getPosition() < 0) {
            return false;
        }
        int position = RecyclerViewHelper.convertPreLayoutPositionToPostLayout(recyclerView2, viewHolder.getPosition());
        if (position == -1) {
            return false;
        }
        // Pads the list with nulls so the position is a valid index; for example, size 3 and
        // position 5 adds nulls at 3, 4 and 5.
        if (this.headerFlags.size() <= position) {
            headerFlags.ensureCapacity(position + 1);
            for (int i = headerFlags.size(); i <= position; i++) {
                headerFlags.add(null);
            }
        }
        if (headerFlags.get(position) == null) {
            // Example: header ids 7, 7, 9 give the flags true, false, true.
            headerFlags.set(position, position == 0 || headerAdapter.getHeaderId(position) != headerAdapter.getHeaderId(position - 1));
        }
        return headerFlags.get(position);
    }

    @Override
    public final boolean isSectionStartById(RecyclerView.ViewHolder viewHolder) {
        // A flag saved by id, for instance during a removal, takes precedence over recomputing
        // from the position.
        if (!stickyById.containsKey(viewHolder.getItemId())) {
            int position = RecyclerViewHelper.convertPreLayoutPositionToPostLayout(recyclerView2, viewHolder.getPosition());
            if (position == -1) {
                return false;
            }
            stickyById.put(viewHolder.getItemId(), position == 0 || headerAdapter.getHeaderId(position) != headerAdapter.getHeaderId(position - 1));
        }
        return stickyById.get(viewHolder.getItemId());
    }

    @Override
    public final boolean getHeaderEnabled() {
        return sticky;
    }

    @Override
    public final void onItemsRemoved(int positionStart, int itemCount) {
        headerViews2.clear();
        // Before the entries are dropped, the flag of each removed item that still has a holder is
        // saved under its id. The first item after the range is blanked because its predecessor
        // changes. Example: removing 2 items at 3 blanks index 5 and then deletes indices 3 and 4,
        // so the old index 5 becomes index 3.
        if (this.headerFlags.size() > positionStart + itemCount) {
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder holder = recyclerView2.findViewHolderForPosition(positionStart + i);
                if (holder != null) {
                    stickyById.put(holder.getItemId(), headerFlags.get(positionStart + i));
                }
            }
            headerFlags.set(positionStart + itemCount, null);

            for (int i = 0; i < itemCount; i++) {
                headerFlags.remove(positionStart);
            }
        }
    }

    @Override
    public final void onItemsInserted(int positionStart, int itemCount) {
        headerViews2.clear();
        // Null placeholders go in at the insertion point so later flags shift along with their
        // items; the item right after the block is blanked because its predecessor changed.
        if (headerFlags.size() > positionStart) {
            for (int i = 0; i < itemCount; i++) {
                headerFlags.add(positionStart, null);
            }
        }
        if (headerFlags.size() > positionStart + itemCount) {
            headerFlags.set(positionStart + itemCount, null);
        }
    }

    @Override
    public final void onItemsMoved(int fromPosition, int toPosition) {
        headerViews2.clear();
        int min = Math.min(fromPosition, toPosition);
        int max = Math.max(fromPosition, toPosition);
        // Pads the list so every index from min to max can be set.
        for (int i = min; i <= max; i++) {
            if (i >= headerFlags.size()) {
                headerFlags.add(null);
            }
        }
        // Moving down: the from slot and the slot after it now hold different items, so both are
        // recomputed from header ids, and so are the to slot and its successor.
        if (fromPosition < toPosition) {
            if (fromPosition == 0) {
                headerFlags.set(0, true);
            } else {
                long fromId = headerAdapter.getHeaderId(fromPosition);
                long fromPrevId = headerAdapter.getHeaderId(fromPosition - 1);
                long fromNextId = headerAdapter.getHeaderId(fromPosition + 1);
                headerFlags.set(fromPosition, fromId != fromPrevId);
                headerFlags.set(fromPosition + 1, fromId != fromNextId);
            }

            long toId = headerAdapter.getHeaderId(toPosition);
            long toPrevId = headerAdapter.getHeaderId(toPosition - 1);
            headerFlags.set(toPosition, toId != toPrevId);

            if (toPosition < headerFlags.size() - 1) {
                long toNextId = headerAdapter.getHeaderId(toPosition + 1);
                headerFlags.set(toPosition + 1, toId != toNextId);
            }
        } else if (fromPosition > toPosition) {
            // Moving up: the same recomputation as above, with the roles of the to and from slots
            // swapped.
            if (toPosition == 0) {
                headerFlags.set(0, true);
            } else {
                long toId = headerAdapter.getHeaderId(toPosition);
                long toPrevId = headerAdapter.getHeaderId(toPosition - 1);
                long toNextId = headerAdapter.getHeaderId(toPosition + 1);
                headerFlags.set(toPosition, toId != toPrevId);
                headerFlags.set(toPosition + 1, toId != toNextId);
            }

            long fromId = headerAdapter.getHeaderId(fromPosition);
            long fromPrevId = headerAdapter.getHeaderId(fromPosition - 1);
            headerFlags.set(fromPosition, fromId != fromPrevId);

            if (fromPosition < headerFlags.size() - 1) {
                long fromNextId = headerAdapter.getHeaderId(fromPosition + 1);
                headerFlags.set(fromPosition + 1, fromId != fromNextId);
            }
        } else {
            // Same position: only that slot and the slot after it are recomputed.
            if (fromPosition == 0) {
                headerFlags.set(0, true);
            } else {
                long id = headerAdapter.getHeaderId(fromPosition);
                long prevId = headerAdapter.getHeaderId(fromPosition - 1);
                headerFlags.set(fromPosition, id != prevId);

                if (fromPosition < headerFlags.size() - 1) {
                    long nextId = headerAdapter.getHeaderId(fromPosition + 1);
                    headerFlags.set(fromPosition + 1, id != nextId);
                }
            }
        }
    }

    @Override
    public final void onItemsUpdated(int positionStart, int itemCount) {
        headerViews2.clear();
        if (positionStart >= headerFlags.size()) {
            return;
        }
        // Blanks the flags from positionStart through one past the changed range, clamped to the
        // list size, because a changed item can also change whether the next item starts a
        // section. Example: start 2 and count 3 on 10 flags blanks indices 2 through 5.
        int min = Math.min(positionStart, headerFlags.size());
        int i1 = Math.min(positionStart + itemCount + 1, headerFlags.size());
        while (min < i1) {
            headerFlags.set(min, null);
            min++;
        }
    }

    @Override
    public final void clearCache() {
        this.headerViews2.clear();
        this.headerFlags.clear();
        this.stickyById.clear();
    }
}
