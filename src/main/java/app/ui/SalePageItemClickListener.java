/*
 * Click listener for a compact sale-page cell that posts a SalePageListClickEvent on the default
 * EventBus.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import de.greenrobot.event.EventBus;

final class SalePageItemClickListener implements View.OnClickListener {
    private SalePageViewHolder4.CompactViewHolder item;
    private int position;

    SalePageItemClickListener(SalePageViewHolder4.CompactViewHolder item, int position) {
        super();
        this.item = item;
        this.position = position;
    }

    @Override public final void onClick(View paramView) {
        // The sale page and picture view are read from the holder at click time, while the
        // position is the one fixed at construction.
        EventBus.getDefault().post(new SalePageListClickEvent(item.salePage, item.pictureView, position));
    }
}
