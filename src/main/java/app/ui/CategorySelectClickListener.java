/*
 * On a click, records the tapped row's shop category id in the adapter, then posts that same id
 * through the adapter's static selection notifier.
 */
package app.ui;

import android.view.View;

final class CategorySelectClickListener implements View.OnClickListener {
   private CategoryExpandableAdapter owner;
   private int position;

   CategorySelectClickListener(CategoryExpandableAdapter categoryExpandableAdapter, int position) {
      this.owner = categoryExpandableAdapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      this.owner.shopCategoryId = this.owner.categoryTree.categories.get(this.position).category.ShopCategory_Id;
      CategoryExpandableAdapter.postCategorySelected(owner.shopCategoryId);
   }
}
