/*
 * Binds one category row: it sets the category name, shows the arrow only when the category has
 * sub-categories, picks the text color, and installs a new click listener that carries this
 * holder, the category and its item.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.search.SearchShopCategory;

public final class CategoryViewHolder extends CategoryViewHolder3 {
    private View itemView;
    private ImageView arrowView;
    private TextView nameText;
    CategoryAdapter.CategoryListener listener;

    /**
     * True only when the sub-category list is non-null and non-empty; the holder argument is not
     * read.
     */
    static boolean hasSubCategories(CategoryViewHolder holder, SearchShopCategory category) {
        return category.SubShopCategories != null && !category.SubShopCategories.isEmpty();
    }

    public CategoryViewHolder(View baseView, CategoryAdapter.CategoryListener categoryListener) {
        super(baseView);
        itemView = baseView;
        nameText = (TextView)itemView.findViewById(R.id.text_shop_category_name);
        arrowView = (ImageView)itemView.findViewById(R.id.img_sub_category_arrow);
        listener = categoryListener;
    }

    public final void bind(ShopCategoryItem item, int position) {
        boolean isSubCategory = true;
        // The cast means bind accepts only ExpandableCategoryItem instances, and any other
        // ShopCategoryItem throws ClassCastException.
        ExpandableCategoryItem expandableItem = (ExpandableCategoryItem)item;
        SearchShopCategory category = expandableItem.category;

        if(category.SubShopCategories == null || category.SubShopCategories.isEmpty()) {
            isSubCategory = false;
        }

        if(isSubCategory) {
            arrowView.setVisibility(View.VISIBLE);
            nameText.setText(category.Name);

            if(expandableItem.selected) {
                TextView textView = nameText;
                AppContext.getAppResources();
                textView.setTextColor(-15241449);
            } else {
                nameText.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            nameText.setTextColor(Color.parseColor("#666666"));
            arrowView.setVisibility(View.INVISIBLE);
            nameText.setText(category.Name);
        }

        // This runs after the branch above, so the expanded flag decides the text color that
        // remains: a fixed color integer when expanded, gray #666666 otherwise.
        if(expandableItem.expanded) {
            TextView textView = nameText;
            AppContext.getAppResources();
            textView.setTextColor(-15241449);
        } else {
            nameText.setTextColor(Color.parseColor("#666666"));
        }

        // A fresh listener is made on each bind so that a recycled holder reacts to the category
        // it now shows.
        itemView.setOnClickListener(new SearchCategoryClickListener(this, category, expandableItem));
    }
}
