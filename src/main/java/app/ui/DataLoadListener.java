/*
 * Handles a category tap on the promotion screen. It records the chosen category in the
 * PromotionPresenter, rebuilds the category header rows and drops the sale pages shown for the old
 * category. It then refreshes the adapter, fetches the new category's pages and logs an analytics
 * event.
 */
package app.ui;

public final class DataLoadListener implements SelectionAdapter.OnCategoryClickListener {
    
    private PromotionPresenter fragment;

    DataLoadListener(PromotionPresenter promotionFragment) {
        this.fragment = promotionFragment;
    }

    @Override
    public final void onCategoryClick(PromotionCategoryItem promotionCategoryItem, int paramInt) {

        this.fragment.backToFront();

        this.fragment.selectedCategory = promotionCategoryItem;

        // Every ListItemModel row is replaced with a new one built from the chosen category.
        for (int i = 0; i < this.fragment.rows.size(); i++) {
            if ((this.fragment.rows.get(i) instanceof ListItemModel)) {
                this.fragment.rows.set(i, new ListItemModel(this.fragment.selectedCategory));
            }
        }

        // removeAll has to run before clear, because it removes the rows that list still holds; in
        // the other order nothing would leave rows.
        this.fragment.rows.removeAll(this.fragment.list);
        this.fragment.list.clear();

        this.fragment.adapter.notifyDataSetChanged();

        this.fragment.fetchCategorySalePageList();

        Analytics.sendEventWithoutLabel(this.fragment.getString(R.string.ga_event_shop_promotion), this.fragment.getString(R.string.ga_event_action_shop_promotion_click_category));
    }

}
