/*
 * Passes a tap on a discount row to the holder's listener along with the wrapper item fixed at
 * creation. The listener is read at click time, and if it is null nothing happens.
 */
package app.ui;

import android.view.View;

/**
 * Opens the promotion of a tapped discount row.
 */
final class DiscountClickListener implements View.OnClickListener {
    private PromotionDiscountViewHolder holder;
    private PromotionDiscountWrapper item;

    DiscountClickListener(PromotionDiscountViewHolder holder, PromotionDiscountWrapper item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onItemClick(this.item);
        }
    }
}
