/*
 * Click handler for a search category row. If the category has subcategories, the owner's listener
 * gets an expand event for the holder; otherwise it gets a category-selected event. Both calls
 * pass the holder's current layout position, and the click is ignored when no listener is set.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.search.SearchShopCategory;

final class SearchCategoryClickListener implements View.OnClickListener {
    private CategoryViewHolder owner;
    private SearchShopCategory category;
    private ExpandableCategoryItem holder;

    SearchCategoryClickListener(CategoryViewHolder owner, SearchShopCategory category, ExpandableCategoryItem holder) {
        this.owner = owner;
        this.category = category;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            if (CategoryViewHolder.hasSubCategories(owner, category)) {
                // The layout position is read at click time, so it reflects any moves since
                // binding.
                owner.listener.onExpandableClick(holder, owner.getLayoutPosition());
            } else {
                owner.listener.onCategoryClick(category, owner.getLayoutPosition());
            }
        }
    }
}
