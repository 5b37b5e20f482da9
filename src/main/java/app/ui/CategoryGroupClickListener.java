/*
 * Click handler for a group header that either selects the group directly or expands and collapses
 * it, tracking the open group in the adapter's selectedGroup and showing the indicator only for
 * the group it opens.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

final class CategoryGroupClickListener implements View.OnClickListener {

    /**
     * @Owner Obtained via constructor
     */
    private CategoryExpandableAdapter owner;

    private int groupPosition;

    private TextView indicator;

    CategoryGroupClickListener(CategoryExpandableAdapter owner, int groupPosition, TextView indicator) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.indicator = indicator;
    }

    @Override
    public final void onClick(View v) {
        // A group with no children acts as a leaf and is selected at once, with no expand or
        // collapse.
        if (owner.getChildrenCount(groupPosition) == 0) {
            owner.shopCategoryId = owner.categoryTree.categories.get(groupPosition).category.ShopCategory_Id;
            CategoryExpandableAdapter.postCategorySelected(owner.shopCategoryId);
        } else {
            if (owner.listView.isGroupExpanded(groupPosition)) {
                owner.listView.collapseGroup(groupPosition);
                indicator.setVisibility(View.GONE);
                // -1 marks that no group is open.
                owner.selectedGroup = -1;
            } else {
                // Example: with group 2 open, tapping group 5 collapses 2, expands 5, scrolls it
                // to the top and sets selectedGroup to 5.
                if (owner.selectedGroup != -1) {
                    owner.listView.collapseGroup(owner.selectedGroup);
                }
                owner.listView.expandGroup(groupPosition);
                owner.listView.smoothScrollToPositionFromTop(groupPosition, 0);

                indicator.setVisibility(View.VISIBLE);
                owner.selectedGroup = groupPosition;
            }
        }
    }
}
