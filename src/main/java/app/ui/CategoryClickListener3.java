/*
 * Forwards a tap on a promotion category row to the holder's listener, passing the item that
 * holder most recently bound.
 */
package app.ui;

import android.view.View;

final class CategoryClickListener3 implements View.OnClickListener {
    private PromotionCategoryViewHolder2 holder;

    CategoryClickListener3(PromotionCategoryViewHolder2 holder) {
        this.holder = holder;
    }

    @Override public final void onClick(View v) {
        this.holder.listener.onCategoryClick(this.holder.item);
    }
}
