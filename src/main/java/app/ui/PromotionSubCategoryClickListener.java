/*
 * Reports a tap on a subcategory row to the holder's listener, passing the holder's current item
 * and layout position.
 */
package app.ui;

import android.view.View;

final class PromotionSubCategoryClickListener implements View.OnClickListener {

    private PromotionSubCategoryViewHolder holder;

    PromotionSubCategoryClickListener(PromotionSubCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.listener.onItemClick(this.holder.item, holder.getLayoutPosition());
    }

}
