/*
 * Relays SelectionAdapter category events back into the adapter. Expand and child clicks go to
 * static helpers, while collapse rewrites the selection state directly.
 */
package app.ui;

public final class ListItemCallbacks implements SelectionAdapter.OnCategoryActionListener {

    private SelectionAdapter owner;

    ListItemCallbacks(SelectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCategoryExpand(PromotionCategoryItem2 item) {
        SelectionAdapter.expandCategory(owner, item);
    }

    /**
     * Clears the previous selection before recording the new one, so only the collapsed category is
     * marked as selected.
     */
    @Override
    public final void onCategoryCollapse(PromotionCategoryItem2 item, int position) {
        owner.clearSelection();
        // The incoming position is replaced by the item's index in categoryItems. An item missing
        // from that list gives -1.
        position = owner.categoryItems.indexOf(item);
        owner.categorySelection.value = item;
        owner.categorySelection.position = position;
        owner.updateSelectedState(true);
    }

    @Override
    public final void onCategoryChildClick(PromotionCategoryItem2 item, int position) {
        SelectionAdapter.selectCategory(owner, item, position);
    }
}
