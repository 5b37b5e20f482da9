/*
 * Keeps one flat list of rows in which the sub category rows of the open top category sit directly
 * after it, and tracks that category's row in expanded and expandedPosition. Row clicks come back
 * from the view holders through categoryListener and lead to expandItem, collapseItems and
 * subCategoryClicked, which edit the list and then send the matching notify calls. The choice is
 * held in filter as two row positions: selectedIndex for the top row and selectedPosition for the
 * row picked. applyFilter reads them back to rebuild the open row and the marks. filter must be
 * set before a category is picked or applyFilter runs.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.data.model.search.SearchShopCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Search filter category list: top categories (view type 0) open their sub categories (view type 1)
 * under them; picking a category without sub categories, or a sub category, selects it.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder3> {

    public interface CategoryListener {
        void onExpandableClick(ExpandableCategoryItem item, int position);

        void onCategoryClick(SearchShopCategory category, int position);
    }

    public interface CategoryAdapterListener {
        void onCategorySelected(SearchShopCategory category);
    }

    /**
     * Rows in display order, view type 0 for top categories and 1 for sub categories; an index
     * here is the adapter position.
     */
    public List<ShopCategoryItem> items = new ArrayList<ShopCategoryItem>();
    public CategoryAdapterListener listener;
    public FilterState filter;
    public boolean expanded;
    /**
     * -1 while nothing is open; collapseItems relies on it naming the open top row whenever
     * expanded is true.
     */
    public int expandedPosition = -1;
    /**
     * Fully qualified because the nested CategoryAdapterListener interface would otherwise shadow
     * the class of the same name; the same instance goes to every view holder.
     */
    private CategoryListener categoryListener = new app.ui.CategoryAdapterListener(this);

    /**
     * Closes the open category: its sub category rows are taken out.
     */
    static void collapseItems(CategoryAdapter adapter) {
        // With nothing open expandedPosition is -1, so reading the row at it would throw.
        if (!adapter.expanded) {
            return;
        }
        ShopCategoryItem group = adapter.items.get(adapter.expandedPosition);
        group.setExpanded(false);
        int count = 0;
        // Removes the run of type 1 rows right after the open row and stops at the next top row or
        // the end. Example: open row 2 with sub rows 3, 4 and 5; each removal moves the next one
        // into 3, count reaches 3, and rows 3 to 5 are reported removed.
        while (adapter.expandedPosition + 1 < adapter.items.size()
                && adapter.items.get(adapter.expandedPosition + 1).getViewType() == 1) {
            adapter.items.remove(adapter.expandedPosition + 1);
            count++;
        }
        // The top row is redrawn as closed before the removed range is reported, using the
        // positions from before the reset below.
        adapter.notifyItemChanged(adapter.expandedPosition);
        adapter.notifyItemRangeRemoved(adapter.expandedPosition + 1, count);
        adapter.expanded = false;
        adapter.expandedPosition = -1;
    }

    /**
     * Opens the category: a row for each of its sub categories follows it; the one the filter has
     * chosen is marked.
     */
    void expandItem(ExpandableCategoryItem item) {
        int position = this.items.indexOf(item);
        item.setExpanded(true);
        ArrayList<SearchShopCategory> subCategories = item.category.SubShopCategories;
        for (int i = 0; i < subCategories.size(); i++) {
            SelectableCategoryItem subItem = new SelectableCategoryItem(subCategories.get(i));
            // A sub row is marked only when the filter's top row is this one and its pick is this
            // sub row's position. Example: selectedIndex 2 and selectedPosition 4 mark the sub row
            // with i = 1 (position 2 + 1 + 1).
            subItem.setExpanded(this.filter != null && this.filter.selectedIndex == position
                    && this.filter.selectedPosition == position + 1 + i);
            this.items.add(position + 1 + i, subItem);
        }
        this.expanded = true;
        this.expandedPosition = position;
        notifyItemChanged(position);
        // One change for the top row, then one inserted range the size of the sub category list.
        notifyItemRangeInserted(position + 1, subCategories.size());
    }

    /**
     * Selects the category: the filter keeps it, the rows show it, the listener hears of it.
     */
    void subCategoryClicked(SearchShopCategory category, int position) {
        // Clears every mark first; a sub row is marked again only when its category is the very
        // object that was picked.
        for (ShopCategoryItem item : this.items) {
            if (item.getViewType() == 1) {
                item.setExpanded(item.getCategory() == category);
            }
            item.setSelected(false);
        }
        // With a category open, the open top row is marked; otherwise the clicked row itself is, a
        // top category with no sub categories.
        this.items.get(this.expanded ? this.expandedPosition : position).setSelected(true);
        this.filter.categoryId = category.Id;
        this.filter.selectedIndex = this.expanded ? this.expandedPosition : position;
        // For a top category picked directly this equals selectedIndex, which is how applyFilter
        // knows that no row needs opening.
        this.filter.selectedPosition = position;
        notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onCategorySelected(category);
        }
    }

    /**
     * Shows the filter's choice: its top category open and marked, its sub category marked.
     */
    void applyFilter() {
        int index = this.filter.selectedIndex;
        // Covers -1 (nothing chosen yet) and a list shorter than the saved position.
        if (index < 0 || index >= this.items.size()) {
            return;
        }
        ShopCategoryItem item = this.items.get(index);
        item.setSelected(true);
        // Differing positions mean a sub category was picked, so its top row is opened, and
        // expandItem marks the sub row as it inserts it.
        if (item instanceof ExpandableCategoryItem && index != this.filter.selectedPosition) {
            expandItem((ExpandableCategoryItem) item);
        }
        if (this.listener != null) {
            int position = this.filter.selectedPosition;
            // Checked after the expansion because selectedPosition may point at a sub row that
            // exists only once expandItem has inserted it.
            if (position >= 0 && position < this.items.size()) {
                this.listener.onCategorySelected(this.items.get(position).getCategory());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public CategoryViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 gets the sub category layout; any other type gets the top category layout.
        if (viewType == 1) {
            return new ShopCategoryViewHolder2(
                    inflater.inflate(R.layout.search_sub_category_row, parent, false), this.categoryListener);
        }
        return new CategoryViewHolder(
                inflater.inflate(R.layout.search_category_row, parent, false), this.categoryListener);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder3 holder, int position) {
        holder.bind(this.items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
