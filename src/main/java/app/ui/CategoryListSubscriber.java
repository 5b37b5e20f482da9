/*
 * Builds the category section of the side bar, unless categories are hidden. It inserts a section
 * header at categoryIndex, rebuilds the shared ShopCategoryManager list with badges applied, then
 * inserts those rows right after the header.
 */
package app.ui;

import com.torlanix.data.model.category.ShopCategory;
import com.torlanix.data.model.category.ShopCategoryList;

final class CategoryListSubscriber extends ErrorSubscriber {
    private SideBarFragment owner;

    CategoryListSubscriber(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object obj) {
        ShopCategoryList categoryList = (ShopCategoryList)obj;

        if (!owner.categoryHidden) {
            owner.categoryLoaded = true;
            owner.items.add(owner.categoryIndex, new SideBarSectionItem(owner.getString(R.string.sidebar_section_sale_page)));

            ShopCategoryManager categoryManager = ShopCategoryManager.getInstance();
            // The singleton list is cleared first so a repeated response does not pile up
            // duplicates in the manager; owner.items itself is not cleared here.
            categoryManager.categories.clear();
            for (ShopCategory category : categoryList.List) {
                SideBarCategory sideBarCategory = new SideBarCategory(category);
                owner.itemFactory.applyBadge(sideBarCategory);
                categoryManager.categories.add(sideBarCategory);
            }
            // Index categoryIndex + 1 places the categories after the header added above; for
            // example, categoryIndex 3 puts the header at 3 and the first category at 4.
            owner.items.addAll(owner.categoryIndex + 1, categoryManager.categories);

            owner.adapter.notifyDataSetChanged();
        }
    }
}
