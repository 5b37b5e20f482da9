/*
 * Both callbacks select the row at startIndex and set its expanded flag. Collapsing removes count
 * rows directly below that row. Expanding scrolls the row to the top, navigates if it is a badge
 * row, then inserts one SideBarBadgeItem per child directly below it.
 */
package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Expands and collapses child rows in place inside owner.items.
 */
final class SideBarExpandListener implements SideBarAdapter.ChooseListener {

    private SideBarFragment owner;

    SideBarExpandListener(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemExpanded(int startIndex, int count) {
        owner.adapter.selectedPosition = startIndex;
        owner.adapter.notifyDataSetChanged();

        ((SideBarItem) owner.items.get(startIndex)).setExpend(false);

        // Each removal at startIndex + 1 shifts the next row into that slot; for example,
        // startIndex 2 and count 3 removes the rows first at 3, 4 and 5. count must not exceed the
        // rows after startIndex.
        for (int i = 0; i < count; i++) {
            owner.items.remove(startIndex + 1);
        }
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onChildrenSelected(int startIndex, List<? extends SideBarItem> childList, RecyclerView.ViewHolder holder) {
        ((LinearLayoutManager) owner.recyclerView.getLayoutManager()).scrollToPositionWithOffset(startIndex, 0);

        ((SideBarItem) owner.items.get(startIndex)).setExpend(true);
        owner.adapter.selectedPosition = startIndex;
        owner.adapter.notifyDataSetChanged();

        // view type 10: badge item
        if (holder.getItemViewType() == 10) {
            owner.navigateTo(((SideBarItem) owner.items.get(startIndex)).getNavigateName(), ((SideBarItem) owner.items.get(startIndex)).getBundle());
        }

        int childIndex = startIndex + 1;
        for (int i = 0; i < childList.size(); i++) {
            if (holder.getItemViewType() == 10) {
                // Children of a view type 10 row use the constructor taking 0, and other children
                // use the one-argument form; inserting at childIndex + i keeps the children in
                // order.
                owner.items.add(childIndex + i, new SideBarBadgeItem(childList.get(i), 0));
            } else {
                owner.items.add(childIndex + i, new SideBarBadgeItem(childList.get(i)));
            }
        }

        owner.adapter.notifyDataSetChanged();
    }
}
