/*
 * Category list item of view type 0 that carries a category plus selected and expanded flags, both
 * false when created. The setters only store the flags and leave any redraw to whoever reads them.
 */
package app.ui;

import com.torlanix.data.model.search.SearchShopCategory;

public final class ExpandableCategoryItem implements ShopCategoryItem {
    public SearchShopCategory category;
    public boolean            selected;
    public boolean            expanded;

    public ExpandableCategoryItem(SearchShopCategory cat) {
        this.category = cat;
        this.selected = false;
        this.expanded = false;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final SearchShopCategory getCategory() {
        return this.category;
    }

    @Override
    public final void setSelected(boolean value) {
        this.selected = value;
    }

    @Override
    public final void setExpanded(boolean value) {
        this.expanded = value;
    }
}
