package app.ui;

import android.view.View;

/**
 * Opens the promotion of a discount row from a tap on its product pictures.
 */
final class ImageContainerClickListener implements View.OnClickListener {
    private PromotionDiscountViewHolder holder;
    private PromotionDiscountWrapper item;

    ImageContainerClickListener(PromotionDiscountViewHolder holder, PromotionDiscountWrapper item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The holder's listener is read at tap time, so one set after this listener was made still
        // applies. With none set, the tap does nothing.
        if (this.holder.listener != null) {
            this.holder.listener.onItemLongClick(this.item);
        }
    }
}
