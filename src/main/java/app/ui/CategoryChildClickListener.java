/*
 * Click handler for a child row in the category list: it reads the row's category id from the
 * adapter's tree, records it as the adapter's shopCategoryId and posts it through
 * postCategorySelected.
 */
package app.ui;

import android.view.View;

final class CategoryChildClickListener implements View.OnClickListener {
    private int groupPosition;

    private int childPosition;

    /**
     * @Owner Obtained via constructor
     */
    private CategoryExpandableAdapter owner;

    CategoryChildClickListener(CategoryExpandableAdapter owner, int groupPosition, int childPosition) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v) {
        // The child at childPosition of group groupPosition must be a SideBarCategory or the cast
        // throws. The id is stored on the adapter before it is posted.
        owner.shopCategoryId = ((SideBarCategory) owner.categoryTree.categories.get(groupPosition).getNextList().get(childPosition)).category.ShopCategory_Id;
        CategoryExpandableAdapter.postCategorySelected(owner.shopCategoryId);
    }
}
