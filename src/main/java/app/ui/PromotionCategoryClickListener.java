/*
 * Turns a tap on a top-level promotion category row into a listener call: categories with children
 * toggle expansion, and leaf categories are reported as a child click.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

final class PromotionCategoryClickListener implements View.OnClickListener {

    private PromotionCategoryViewHolder viewHolder;

    PromotionCategoryClickListener(PromotionCategoryViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        PromotionCategory promotionCategory = this.viewHolder.item.category;
        // A null or empty child list counts as a leaf.
        if (promotionCategory.getChildList() != null && promotionCategory.getChildList().size() > 0) {
            if (this.viewHolder.item.expanded) {
                // Collapse receives the layout position, while expand below receives only the
                // item.
                this.viewHolder.listener.onCategoryCollapse(this.viewHolder.item, this.viewHolder.getLayoutPosition());
            } else {
                PromotionCategoryItem2 categoryItem = this.viewHolder.item;
                int position = this.viewHolder.getLayoutPosition();
                this.viewHolder.listener.onCategoryExpand(categoryItem);
            }
        } else {
            SelectionAdapter.OnCategoryActionListener onCategoryActionListener = this.viewHolder.listener;
            PromotionCategoryItem2 selectableCategory = this.viewHolder.item;
            // getLayoutPosition gives the row's position in the current layout at click time, not
            // its position when it was bound.
            int adapterPosition = this.viewHolder.getLayoutPosition();
            onCategoryActionListener.onCategoryChildClick(selectableCategory, adapterPosition);
        }
    }
}
