/*
 * Routes row clicks from the category list back to its adapter: expandable rows toggle open or
 * closed, and plain category rows are passed on together with their position.
 */
package app.ui;

import com.torlanix.data.model.search.SearchShopCategory;

final class CategoryAdapterListener implements CategoryAdapter.CategoryListener {
    private CategoryAdapter adapter;

    CategoryAdapterListener(CategoryAdapter categoryAdapter) {
        adapter = categoryAdapter;
    }

    public final void onExpandableClick(ExpandableCategoryItem item, int position) {
        // Clicking the row that is already expanded only collapses it; any other row first
        // collapses what is open and then expands the clicked one.
        if(adapter.expanded && adapter.expandedPosition == position) {
            CategoryAdapter.collapseItems(adapter);
        } else {
            CategoryAdapter.collapseItems(adapter);
            adapter.expandItem(item);
        }
    }

    public final void onCategoryClick(SearchShopCategory category, int position) {
        adapter.subCategoryClicked(category, position);
    }
}
