/*
 * Handles a tap on a sale page's add button by passing the bound wrapper and the position captured
 * at bind time to the holder's listener.
 */
package app.ui;

import android.view.View;

final class PromotionClickListener4 implements View.OnClickListener {
    private SalePageViewHolder5 holder;
    private PromoteSalePageHolder item;
    private int position;

    PromotionClickListener4(SalePageViewHolder5 holder, PromoteSalePageHolder item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override public final void onClick(View v) {
        this.holder.listener.onItemClick(this.item, this.position);
    }
}
