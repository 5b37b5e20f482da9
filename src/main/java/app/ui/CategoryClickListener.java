/*
 * Forwards a click on a category row to the holder's listener, with the bound category and the
 * holder's current layout position. When no listener is set, the click is dropped.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.search.SearchShopCategory;

final class CategoryClickListener implements View.OnClickListener {
    private ShopCategoryViewHolder2 holder;
    private SearchShopCategory      category;

    CategoryClickListener(ShopCategoryViewHolder2 holder, SearchShopCategory category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null)
            this.holder.listener.onCategoryClick(this.category, this.holder.getLayoutPosition());
    }
}
