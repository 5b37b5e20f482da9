/*
 * Base RecyclerView holder for category rows; subclasses bind one ShopCategoryItem at its adapter
 * position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CategoryViewHolder3<T extends ShopCategoryItem> extends RecyclerView.ViewHolder {
    public CategoryViewHolder3(View itemView) {
        super(itemView);
    }

    public abstract void bind(T holder, int position);
}
