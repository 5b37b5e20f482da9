package app.ui;

public final class ListItemCallbacks implements CategoryAdapter2.OnCategoryActionListener {

    private CategoryAdapter2 owner;

    ListItemCallbacks(CategoryAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCategoryCollapse(PromotionCategoryItem2 item) {
        owner.onCategoryCollapse(item);
    }

    /**
     * Clears the previous selection before recording the new one, so only the expanded category is
     * marked as selected.
     */
    @Override
    public final void onCategoryExpand(PromotionCategoryItem2 item, int position) {
        owner.clearSelection();
        owner.categorySelection.category = item;
        owner.categorySelection.position = position;
        owner.updateSelectedState(true);
    }

    @Override
    public final void onCategoryChildClick(PromotionCategoryItem2 item, int position) {
        owner.onCategoryChildClick(item ,position);
    }
}
