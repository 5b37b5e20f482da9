/*
 * Click listener for a list-style sale row that posts a SalePageListClickEvent on the default
 * EventBus.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import de.greenrobot.event.EventBus;

final class SalePageListRowClickListener implements View.OnClickListener {
    private SalePageViewHolder4.ListSaleItemViewHolder item;
    private int position;

    SalePageListRowClickListener(SalePageViewHolder4.ListSaleItemViewHolder item, int position) {
        super();
        this.item = item;
        this.position = position;
    }

    @Override public final void onClick(View paramView) {
        // The holder's current sale page and picture view are read at click time, paired with the
        // position captured at construction.
        EventBus.getDefault().post(new SalePageListClickEvent(item.salePage, item.pictureView, position));
    }
}
