/*
 * Category list item of view type 1, which sets it apart from ExpandableCategoryItem's 0. It wraps
 * one category and a selected flag that starts false.
 */
package app.ui;

import com.torlanix.data.model.search.SearchShopCategory;

public final class SelectableCategoryItem implements ShopCategoryItem {
    public SearchShopCategory category;
    public boolean            selected;

    public SelectableCategoryItem(SearchShopCategory cat) {
        this.category = cat;
        this.selected = false;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final SearchShopCategory getCategory() {
        return this.category;
    }

    @Override
    public final void setSelected(boolean value) {
    }

    @Override
    public final void setExpanded(boolean value) {
        this.selected = value;
    }
}
