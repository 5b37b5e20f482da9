/*
 * Category row holder that shows the category name, in green when selected and grey otherwise, and
 * attaches a new click listener on every bind.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.search.SearchShopCategory;

public final class ShopCategoryViewHolder2 extends CategoryViewHolder3 {
    private View itemView;
    private TextView nameView;
    CategoryAdapter.CategoryListener listener;

    public ShopCategoryViewHolder2(View view, CategoryAdapter.CategoryListener listener) {
        super(view);

        itemView = view;
        nameView = (TextView) view.findViewById(R.id.rowstyle_textview_cate);
        this.listener = listener;
    }

    @Override
    public final void bind(ShopCategoryItem holder, int position) {
        // Needs the concrete SelectableCategoryItem, because the selected flag and category are
        // read as fields rather than through the interface.
        SelectableCategoryItem selectableCategoryItem = (SelectableCategoryItem) holder;
        SearchShopCategory searchShopCategory = selectableCategoryItem.category;

        nameView.setText(searchShopCategory.Name);

        if (selectableCategoryItem.selected) {
            nameView.setTextColor(0xFF4CAD4C);
        } else {
            nameView.setTextColor(Color.parseColor("#666666"));
        }

        // A new listener on every bind replaces the previous one, so a recycled row always reports
        // its current category.
        itemView.setOnClickListener(new CategoryClickListener(this, searchShopCategory));
    }
}
