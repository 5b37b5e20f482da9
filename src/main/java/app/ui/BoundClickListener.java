/*
 * Forwards a tap on a sale-pages row to the host holder's listener, passing that item's position
 * and sale pages. The listener is read at click time, and if it is null the tap does nothing.
 */
package app.ui;

import android.view.View;

final class BoundClickListener implements View.OnClickListener {
    private PromotionDetailItem.MoreSalePagesItem item;
    private O2OTimeRange.DateTextViewHolder host;

    BoundClickListener(PromotionDetailItem.MoreSalePagesItem item, O2OTimeRange.DateTextViewHolder host) {
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (host.listener != null) {
            host.listener.onListLoaded(item.position, item.salePages);
        }
    }
}
