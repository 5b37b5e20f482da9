/*
 * Forwards a gift header row's index and sale pages to the view holder's listener on click, and
 * does nothing when no listener is set.
 */
package app.ui;

import android.view.View;

final class ItemClickListener3 implements View.OnClickListener {

    private PromotionDetailItem.GiftHeaderItem item;
    private O2OTimeRange.ItemViewHolder handler;

    ItemClickListener3(PromotionDetailItem.GiftHeaderItem item, O2OTimeRange.ItemViewHolder handler) {
        this.item = item;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        if (this.handler.listener != null) {
            this.handler.listener.onListLoaded(this.item.index, this.item.salePages);
        }
    }
}
